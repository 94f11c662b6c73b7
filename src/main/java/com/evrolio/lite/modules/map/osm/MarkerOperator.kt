/*
 * Places gift-pack markers on an osmdroid MapView, one per hexagon, each with a count badge drawn
 * onto its icon. drawMarkerPoint first clears the previous gift markers through removeMarkerPoint.
 * It then merges curCenterPoint into a copy of the list and adds one marker per hexagon that has
 * coordinates, passing taps to onClickMarker. The markers are found again only by their title
 * prefix, so the title set in drawMarkerPoint and the prefix checked in removeMarkerPoint must
 * stay in step.
 */
package com.evrolio.lite.modules.map.osm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.content.res.AppCompatResources
import com.evrolio.lite.R
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

fun createMarkerWithBadge(baseBitmap: Bitmap, text: String): Bitmap {
    // The copy is mutable, which Canvas needs, so the badge is drawn on a new bitmap and not on
    // the resource's own.
    val result = baseBitmap.copy(Bitmap.Config.ARGB_8888, true)
    val width = result.width
    val canvas = Canvas(result)

    // Vẽ chấm tròn
    val circlePaint = Paint().apply {
        color = Color.parseColor("#99000000")
        isAntiAlias = true
    }
    val radius = 30f
    // Puts the badge near the top-right corner in raw pixels: on a 200-px-wide icon, cx = 200 - 30
    // - 20 = 150 and cy = 70.
    val cx = width - radius - 20
    val cy = radius + 40

    // Viết số
    val textPaint = Paint().apply {
        color = 0xFFFFFFFF.toInt()
        textSize = 30f
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    canvas.drawCircle(cx, cy, radius, circlePaint)

    // Ascent is negative, so subtracting half of ascent+descent centres the glyphs on cy: with
    // ascent -28 and descent 7, textY = 70 + 10.5 = 80.5.
    val textY = cy - (textPaint.ascent() + textPaint.descent()) / 2
    canvas.drawText(text, cx, textY, textPaint)

    return result
}

fun drawMarkerPoint(
    context: Context,
    mapView: MapView,
    centerPoints: ArrayList<GiftPackInfoByHexagon>,
    curCenterPoint: GiftPackInfoByHexagon?,
    onClickMarker: (GiftPackInfoByHexagon) -> Unit = {}
) {
    val allHexagons = ArrayList<GiftPackInfoByHexagon>()
    allHexagons.addAll(centerPoints)

    removeMarkerPoint(mapView)
    if (curCenterPoint != null) {
        val point = centerPoints.firstOrNull { it.hexagonId == curCenterPoint.hexagonId }
        if (point != null) {
            // Drops the entry sharing curCenterPoint's hexagonId from the copy, so that hexagon gets
            // one marker and the caller's list stays as it was.
            allHexagons.remove(point)
        }
        // curCenterPoint is added last, so its marker gets the highest index.
        allHexagons.add(curCenterPoint)
    }

    allHexagons.forEachIndexed { index: Int, hexagon: GiftPackInfoByHexagon ->
        val isGoldChest = hexagon.giftPackInfoList.any { e ->
            e.phoneNo.isNullOrEmpty()
        }
        val (latitude, longitude) = hexagon.latitude to hexagon.longitude

        // A hexagon with either coordinate at 0.0 gets no marker, but index still advances, so the
        // title numbers can have gaps.
        if (latitude != 0.0 && longitude != 0.0) {
            val marker = Marker(mapView).apply {
                title = "osm_gift_box_marker_$index"
                position = GeoPoint(latitude, longitude)

                val baseDrawable =
                    AppCompatResources.getDrawable(context, if (isGoldChest) R.mipmap.ic_treasure_chest else R.mipmap.ic_daily_gift_pack) as BitmapDrawable
                val baseBitmap = baseDrawable.bitmap
                val badgeBitmap = createMarkerWithBadge(baseBitmap, hexagon.giftPackInfoList.size.toString())
                this.icon = BitmapDrawable(context.resources, badgeBitmap)
                this.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                // Returning true marks the tap as handled.
                this.setOnMarkerClickListener { _, _ ->
                    onClickMarker(hexagon)
                    true
                }
            }
            mapView.overlays.add(marker)
        }
    }
    mapView.invalidate()
}

private fun removeMarkerPoint(mapView: MapView) {
    // Matches are collected first and removed afterwards, so the overlay list is not changed while
    // it is being iterated.
    val mutableList = mutableListOf<Overlay>()
    mapView.overlays.forEach {
        if (it is Marker && it.title.startsWith("osm_gift_box_marker")) {
            mutableList.add(it)
        }
    }
    mapView.overlays.removeAll(mutableList)
    mapView.invalidate()
}
