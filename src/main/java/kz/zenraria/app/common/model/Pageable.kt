package kz.zenraria.app.common.model

/** One page of a paged list; page counts from 0. */
data class Pageable<T>(val content: List<T>, val page: Int, val totalPages: Int)
