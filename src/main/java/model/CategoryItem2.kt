package model

/** Marks what a category page lists: titles, banners, actions. */
interface CategoryItem2
