/*
 * Maps a banner DTO to a domain Banner, keeping only imgLink and link.
 */
@file:JvmName("BannerDtoKt")

package kz.zenraria.app.data.remote.banners.dto

import kz.zenraria.app.domain.model.Banner

fun BannerDto.toBanner() =
    Banner(
        imgLink,
        link
    )
