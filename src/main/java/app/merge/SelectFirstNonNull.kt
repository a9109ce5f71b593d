package app.merge

/** Returns the first value that differs from [DefaultItem], or [DefaultItem] if there is none. */
internal fun selectFirstNonNull(values: Array<Item>): Item =
    values.firstOrNull { it != DefaultItem } ?: DefaultItem
