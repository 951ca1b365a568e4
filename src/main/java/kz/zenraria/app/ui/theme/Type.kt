/*
 * Builds a font family from three bundled weights and a Material Typography whose styles use it,
 * then exposes both read-only through appFont and typography. MagnumClubTheme passes typography
 * into MaterialTheme, so text styled through MaterialTheme.typography gets these sizes. Every
 * style except caption tightens letter spacing below zero.
 */
package kz.zenraria.app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kz.zenraria.app.R

/**
 * The first font has no weight given, so it registers as Normal; Compose matches a requested
 * weight to the closest of these three files.
 */
private val AppFont = FontFamily(
    Font(R.font.cera_regular),
    Font(R.font.cera_medium, FontWeight.Medium),
    Font(R.font.cera_bold, FontWeight.Bold)
)

// Set of Material typography styles to start with
private val Typography = Typography(
    h1 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        fontSize = 24.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 24.sp
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        fontSize = 18.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 20.sp
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = AppFont,
        fontSize = 20.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 20.sp
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        fontSize = 14.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 15.sp
    ),
    h5 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont,
        fontSize = 16.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 15.sp
    ),
    h6 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = AppFont,
        fontSize = 38.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 38.sp
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = AppFont,
        fontSize = 10.sp,
        letterSpacing = (-0.3).sp,
        lineHeight = 10.sp
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = AppFont,
        fontSize = 14.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 15.sp
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = AppFont,
        fontSize = 12.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 15.sp
    ),
    caption = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        fontSize = 10.sp,
    )
)

/**
 * Gives code read-only access to the same family without going through MaterialTheme.typography.
 */
val appFont: FontFamily
    get() = AppFont

/**
 * Roles not set in the private Typography, namely subtitle1, button and overline, keep Material
 * defaults; caption uses FontFamily.Default instead of the app font, and h6 is the largest style
 * at 38sp despite its name.
 */
val typography: Typography
    get() = Typography
