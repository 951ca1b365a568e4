package kz.zenraria.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Pictures under storage/: a plain PNG whose colour comes from the file name. */
class StorageRoutes : Routes {
    override fun install(backend: Backend) = backend.route("GET", "storage/{folder}/{name}", true) { call ->
        val image = BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB)
        image.graphics.apply {
            color = Color(call.params.getValue("name").hashCode() or 0x404040)
            fillRect(0, 0, 320, 160)
        }
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
