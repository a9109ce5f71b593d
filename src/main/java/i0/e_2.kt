/*
 * Wraps a platform RenderNode as a drawing layer. Each setter stores its value in a field and
 * pushes it to the node, and each getter returns the stored field rather than reading the node
 * back. Position and size arrive through w, which also keeps an auto-centered pivot in step with
 * the size. Clipping is derived by f from the clip flag and whether an outline is set, and h and p
 * choose the layer type. Content is recorded by y, which lends the node's canvas to holder b and
 * the draw context of c for the duration of the block, and q replays the node onto another canvas.
 */
package i0

import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View

import f0.L_2
import f0.r_2
import f0.s_2

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

class e_2(
    view: View,
    @JvmField val b: s_2,
    @JvmField val c: h0.b_2
) : d_2 {

    @JvmField var f: Matrix? = null
    @JvmField var g = false
    @JvmField var l = false
    @JvmField var o = 0f
    @JvmField var p = 0f
    @JvmField var q = 0f
    @JvmField var t = 0f
    @JvmField var u = 0f
    @JvmField var v = 0f
    /**
     * x is the requested clip flag; y and z cache the clip-to-bounds and clip-to-outline values
     * last pushed to the node, so f calls the node only when one of them changes.
     */
    @JvmField var x = false
    @JvmField var y = false
    @JvmField var z = false

    @JvmField val d: RenderNode = RenderNode.create("Compose", view)

    init {
        // On the first instance only, every RenderNode property is read and written back once.
        if (A.getAndSet(false)) {
            // getAndSet flips A to false atomically, so even with concurrent construction exactly
            // one instance runs this block and every later instance skips it.
            with(d) {
                setScaleX(getScaleX())
                setScaleY(getScaleY())
                setTranslationX(getTranslationX())
                setTranslationY(getTranslationY())
                setElevation(getElevation())
                setRotation(getRotation())
                setRotationX(getRotationX())
                setRotationY(getRotationY())
                setCameraDistance(getCameraDistance())
                setPivotX(getPivotX())
                setPivotY(getPivotY())
                setClipToOutline(getClipToOutline())
                setClipToBounds(false)
                setAlpha(getAlpha())
                isValid()
                setLeftTopRightBottom(0, 0, 0, 0)
                offsetLeftAndRight(0)
                offsetTopAndBottom(0)

                if (Build.VERSION.SDK_INT >= 28) {
                    val helper = m_2.a
                    helper.c(this, helper.a(this))
                    helper.d(this, helper.b(this))
                }
                l_2.a.a(this)
                setLayerType(View.LAYER_TYPE_NONE)
                setHasOverlappingRendering(hasOverlappingRendering())
            }
        }
        // Every instance ends with bounds clipping off, which matches the initial false in y and z
        // that f compares against, and then takes its initial layer setup from h(0).
        d.setClipToBounds(false)
        h(0)
    }

    /**
     * e holds the last size passed to w and h the size passed with the outline in C; y records at
     * the larger of the two.
     */
    @JvmField var e = 0L
    @JvmField var h = 0L
    @JvmField var i = 0
    @JvmField val j = 3
    @JvmField var k = 1.0f
    @JvmField var m = 1.0f
    @JvmField var n = 1.0f
    @JvmField var r = L_2.s()
    @JvmField var s = L_2.s()
    @JvmField var w = 8.0f

    override fun A(r: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.r = r
            m_2.a.c(d, L_2.B(r))
        }
    }

    override fun B(): Float = q

    override fun C(outline: Outline?, h: Long) {
        this.h = h
        d.setOutline(outline)
        // Clipping depends on whether an outline exists, so f reruns after every outline change.
        g = outline != null
        f()
    }

    override fun D(): Float = n

    override fun E(): Float = w

    override fun F(): Float = v

    override fun G(): Int = j

    /**
     * An unspecified pivot centers the pivot on the current size.
     */
    override fun H(pivot: Long) {
        // l records that the pivot follows the size, so w recenters it whenever a new size
        // arrives; an explicit pivot clears l and stays fixed.
        if (a.a_2.x(pivot)) {
            l = true
            d.setPivotX(R0.j_2.c(e) / 2.0f)
            d.setPivotY(R0.j_2.b(e) / 2.0f)
        } else {
            l = false
            d.setPivotX(e0.c_2.d(pivot))
            d.setPivotY(e0.c_2.e(pivot))
        }
    }

    override fun I(): Long = r

    override fun J(): Float = o

    override fun K(x: Boolean) {
        this.x = x
        f()
    }

    override fun L(): Int = i

    override fun M(): Float = t

    override fun a(): Float = k

    override fun b(u: Float) {
        this.u = u
        d.setRotationY(u)
    }

    override fun c(o: Float) {
        this.o = o
        d.setTranslationX(o)
    }

    override fun d(k: Float) {
        this.k = k
        d.setAlpha(k)
    }

    override fun e(n: Float) {
        this.n = n
        d.setScaleY(n)
    }

    /**
     * Clips to the outline when one is set, otherwise to the bounds.
     */
    fun f() {
        // For example, x true with an outline gives clipToOutline true and clipToBounds false; x
        // false turns both off whatever the outline.
        val clip = x
        val clipToBounds = clip && !g
        val clipToOutline = clip && g
        if (clipToBounds != y) {
            y = clipToBounds
            d.setClipToBounds(clipToBounds)
        }
        if (clipToOutline != z) {
            z = clipToOutline
            d.setClipToOutline(clipToOutline)
        }
    }

    override fun g() {}

    /**
     * When a.a_2.r(i, 1) holds, the node gets a hardware layer with overlapping rendering on.
     * Otherwise it has no layer, and overlapping rendering is turned off only when a.a_2.r(i, 2)
     * holds. The layer paint is cleared in both branches.
     */
    fun h(i: Int) {
        val node = d
        if (a.a_2.r(i, 1)) {
            node.setLayerType(View.LAYER_TYPE_HARDWARE)
            node.setLayerPaint(null)
        } else {
            val skipOverlap = a.a_2.r(i, 2)
            node.setLayerType(View.LAYER_TYPE_NONE)
            node.setLayerPaint(null)
            if (skipOverlap) {
                node.setHasOverlappingRendering(false)
                return
            }
        }
        node.setHasOverlappingRendering(true)
    }

    override fun i(v: Float) {
        this.v = v
        d.setRotation(v)
    }

    override fun j(p: Float) {
        this.p = p
        d.setTranslationY(p)
    }

    override fun k(w: Float) {
        this.w = w
        // The node receives the negated value; with the default w of 8.0 it gets -8.0, while E
        // still returns 8.0.
        d.setCameraDistance(-w)
    }

    override fun l(): Boolean = d.isValid

    override fun m(m: Float) {
        this.m = m
        d.setScaleX(m)
    }

    override fun n(t: Float) {
        this.t = t
        d.setRotationX(t)
    }

    override fun o() {
        l_2.a.a(d)
    }

    override fun p(i: Int) {
        this.i = i
        // j is fixed at 3, so this branch depends on L_2.n(3, 3) and on a.a_2.r(i, 1); any other
        // case calls h(1) instead of h with the stored mode.
        if (!a.a_2.r(i, 1) && L_2.n(j, 3)) {
            h(this.i)
        } else {
            h(1)
        }
    }

    /**
     * The canvas returned by f0.e_2.a must be a DisplayListCanvas, or the cast throws
     * ClassCastException.
     */
    override fun q(canvas: r_2) {
        (f0.e_2.a(canvas) as DisplayListCanvas).drawRenderNode(d)
    }

    override fun r(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            s = color
            m_2.a.d(d, L_2.B(color))
        }
    }

    override fun s(): Float = m

    /**
     * One Matrix is created lazily and then reused: each call overwrites it with the node's
     * current matrix, so a caller holding an earlier result sees it change.
     */
    override fun t(): Matrix {
        var matrix = f
        if (matrix == null) {
            matrix = Matrix()
            f = matrix
        }
        d.getMatrix(matrix)
        return matrix
    }

    override fun u(q: Float) {
        this.q = q
        d.setElevation(q)
    }

    override fun v(): Float = p

    override fun w(left: Int, top: Int, size: Long) {
        // Right and bottom are offsets from left and top; for example, left 10, top 20,
        // R0.j_2.c(size) 100 and R0.j_2.b(size) 50 give bounds 10, 20, 110, 70.
        d.setLeftTopRightBottom(left, top, R0.j_2.c(size) + left, R0.j_2.b(size) + top)

        // The pivot is recentered only when the size actually changed and l is set, and e is
        // updated so the next call compares against this size.
        if (!R0.j_2.a(e, size)) {
            if (l) {
                d.setPivotX(R0.j_2.c(size) / 2.0f)
                d.setPivotY(R0.j_2.b(size) / 2.0f)
            }

            e = size
        }
    }

    override fun x(): Float = u

    /**
     * Records the content drawn by [block] into the RenderNode, restoring the previous
     * canvas and draw state afterwards.
     */
    override fun y(density: R0.b_2, layoutDirection: R0.k_2, layer: b_2, block: u4.c_2) {
        // Each recording dimension is the larger of e and h; for example, 100 by 50 from e and 120
        // by 40 from h start a 120 by 50 canvas.
        val canvas = d.start(
            max(R0.j_2.c(e), R0.j_2.c(h)),
            max(R0.j_2.b(e), R0.j_2.b(h))
        )
        try {
            val holder = b
            // The holder's current canvas is saved before the node's canvas is swapped in, and it
            // is put back after the block.
            val prev = holder.a().u()
            holder.a().v(canvas)

            val drawScope = holder.a()
            val densityScope = c
            val sizeLocal = a.a_2.E(e)

            val prevDensity = densityScope.b0().y()
            val prevLayoutDirection = densityScope.b0().E()
            val prevCanvas = densityScope.b0().t()
            val prevSize = densityScope.b0().G()
            val prevBlockDrawScope = densityScope.b0().C()

            val drawContext = densityScope.b0()
            drawContext.a0(density)
            drawContext.d0(layoutDirection)
            drawContext.Z(drawScope)
            drawContext.e0(sizeLocal)
            drawContext.b0(layer)

            // g is paired with b in the finally clause, so the call after the block runs even when
            // the block throws.
            drawScope.g()
            try {
                block.f(densityScope)
            } finally {
                drawScope.b()

                // All five draw-context values read before the block are written back, so a caller
                // that shares c sees its own state again.
                val restoreContext = densityScope.b0()
                restoreContext.a0(prevDensity)
                restoreContext.d0(prevLayoutDirection)
                restoreContext.Z(prevCanvas)
                restoreContext.e0(prevSize)
                restoreContext.b0(prevBlockDrawScope)
            }
            holder.a().v(prev)
        } finally {
            // end is in the outer finally, so the node's recording is always closed once start has
            // returned.
            d.end(canvas)
        }
    }

    override fun z(): Long = s

    companion object {
        @JvmField
        val A = AtomicBoolean(true)
    }
}
