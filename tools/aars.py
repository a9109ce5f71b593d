#!/usr/bin/env python3
"""Makes the app's AAR dependencies usable by a plain Maven build.

Maven puts no .aar on a class path and looks for <a>-<v>.jar where most androidx POMs name an AAR.
This reads the dependency graph of the module POM given as argument (POMs only), fetches every node
whose POM says <packaging>aar</packaging> as an .aar, and writes next to it in the local repository
<a>-<v>.jar (its classes.jar plus libs/*.jar) and <a>-<v>-aar/ (its res/ and manifest, with the two
things Debian's aapt can't read rewritten). A node with no file at all in the registry (a
Kotlin-multiplatform root module) gets an empty jar. The list of AAR packages and res folders goes to
target/aars.txt, which tools/aapt.sh reads.
"""
import os
import re
import shutil
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.join(os.path.expanduser("~"), ".m2", "repository")
NODE = re.compile(r"([\w.\-]+):([\w.\-]+):([\w\-]+):(?:([\w.\-]+):)?([\w.\-]+):(compile|runtime|provided|test|system)")


def path_of(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, "%s-%s.%s" % (a, v, ext))


def packaging(g, a, v):
    pom = path_of(g, a, v, "pom")
    if not os.path.exists(pom):
        return None
    text = open(pom, encoding="utf-8", errors="replace").read()
    m = re.search(r"<packaging>\s*([\w\-]+)\s*</packaging>", text)
    return m.group(1) if m else "jar"


def mvn(args, cwd, with_handler):
    cmd = ["mvn", "-B", "-q"] + args
    env = dict(os.environ)
    env.pop("MAVEN_ARGS", None)
    return subprocess.run(cmd, cwd=cwd, env=env, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)


def graph(module_pom):
    out = tempfile.mktemp(suffix=".txt")
    r = mvn(["-f", module_pom, "dependency:tree", "-DoutputFile=" + out, "-DoutputType=text"], ROOT, True)
    if not os.path.exists(out):
        sys.stdout.write(r.stdout)
        sys.exit("aars.py: dependency:tree failed")
    nodes = []
    for line in open(out, encoding="utf-8").read().splitlines()[1:]:
        m = NODE.search(line)
        if m:
            g, a, _type, _cls, v, _scope = m.groups()
            if (g, a, v) not in nodes:
                nodes.append((g, a, v))
    os.remove(out)
    return nodes


def fetch(nodes, type_):
    """Resolves the nodes without their dependencies in a throwaway project (no aar handler there)."""
    if not nodes:
        return
    deps = "".join(
        "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
        "</dependency>" % (g, a, v, type_) for g, a, v in nodes)
    tmp = tempfile.mkdtemp()
    with open(os.path.join(tmp, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                "<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version>"
                "<dependencies>%s</dependencies></project>" % deps)
    mvn(["dependency:resolve", "-DexcludeTransitive=true"], tmp, False)
    shutil.rmtree(tmp, ignore_errors=True)


def fix_res(res_dir):
    for base, _dirs, files in os.walk(res_dir):
        for name in files:
            if not name.endswith(".xml"):
                continue
            p = os.path.join(base, name)
            text = open(p, encoding="utf-8").read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'[ \t]*<attr name="android:lStar"\s*/>\n?', "", new)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def unpack(g, a, v):
    aar = path_of(g, a, v, "aar")
    jar = path_of(g, a, v, "jar")
    out_dir = jar[:-4] + "-aar"
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        with zipfile.ZipFile(jar + ".tmp", "w") as dst:
            seen = set()
            for inner in ["classes.jar"] + sorted(n for n in names if n.startswith("libs/") and n.endswith(".jar")):
                if inner not in names:
                    continue
                with zipfile.ZipFile(z.open(inner)) as src:
                    for e in src.infolist():
                        if e.filename in seen or e.is_dir():
                            continue
                        seen.add(e.filename)
                        dst.writestr(e, src.read(e.filename))
        shutil.rmtree(out_dir, ignore_errors=True)
        os.makedirs(out_dir)
        for n in names:
            if n == "AndroidManifest.xml" or (n.startswith("res/") and not n.endswith("/")):
                z.extract(n, out_dir)
    os.replace(jar + ".tmp", jar)
    if os.path.isdir(os.path.join(out_dir, "res")):
        fix_res(os.path.join(out_dir, "res"))


def empty_jar(path):
    with zipfile.ZipFile(path, "w") as z:
        z.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")


def main():
    module_pom = os.path.abspath(sys.argv[1])
    nodes = graph(module_pom)
    aar_nodes = [n for n in nodes if packaging(*n) == "aar"]
    todo = [n for n in aar_nodes if not os.path.isdir(path_of(*n, "jar")[:-4] + "-aar")]
    fetch([n for n in todo if not os.path.exists(path_of(*n, "aar"))], "aar")
    for n in todo:
        if os.path.exists(path_of(*n, "aar")):
            unpack(*n)
        else:
            sys.exit("aars.py: %s:%s:%s has no aar" % n)
    others = [n for n in nodes if n not in aar_nodes and not os.path.exists(path_of(*n, "jar"))]
    fetch(others, "jar")
    for n in others:
        if not os.path.exists(path_of(*n, "jar")):
            empty_jar(path_of(*n, "jar"))
    lines = []
    for n in aar_nodes:
        d = path_of(*n, "jar")[:-4] + "-aar"
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        pkg = ET.parse(manifest).getroot().get("package")
        res = os.path.join(d, "res")
        lines.append("%s\t%s" % (pkg, res if os.path.isdir(res) else ""))
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    with open(os.path.join(ROOT, "target", "aars.txt"), "w") as f:
        f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main()
