package app.ui.common

import app.category.model.Category

/** The categories a grid or column shows. */
data class CategoryItems(val categories: List<Category>)
