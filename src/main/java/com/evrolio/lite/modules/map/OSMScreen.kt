/*
 * Shows the gift-box map screen. A single osmdroid MapView is remembered across recompositions and
 * configured once in the AndroidView factory. LaunchedEffects keyed on the view model's flows then
 * redraw hexagons, box markers and the movement line, and move the zoom and center. The phone
 * location drives centering and its own marker only while the device location is null; once a
 * device location exists that marker is removed. A rotation-vector sensor listener turns the map
 * while auto-rotate is on. Overlay widgets claim boxes, recenter the map and open dialogs, whose
 * visibility is held in saveable booleans and whose actions call back into the view model.
 */
package com.evrolio.lite.modules.map

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evrolio.lite.R
import com.evrolio.lite.base.widgets.FullscreenFlashWarning
import com.evrolio.lite.modules.map.dialog.DigGameplay
import com.evrolio.lite.modules.map.dialog.GiftBoxInfo
import com.evrolio.lite.modules.map.dialog.GiftBoxTips
import com.evrolio.lite.modules.map.dialog.RotatingChestAnimation
import com.evrolio.lite.modules.map.osm.drawHexagon
import com.evrolio.lite.modules.map.osm.drawLine
import com.evrolio.lite.modules.map.osm.drawMarkerPoint
import com.evrolio.lite.modules.map.osm.getPolygonInfo
import com.evrolio.lite.modules.map.widget.KeepScreenOn
import com.evrolio.lite.modules.map.widget.MapBottomOperation
import com.evrolio.lite.modules.map.widget.MapRightBottomOperation
import com.evrolio.lite.modules.map.widget.MapTopOperation
import com.evrolio.lite.modules.map.widget.directionMarker
import com.evrolio.lite.modules.map.widget.removeMarkerPoint
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon
import com.evrolio.lite.utils.LogUtils
import org.koin.compose.viewmodel.koinViewModel
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourcePolicy
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.TileSystemWebMercator
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.ScaleBarOverlay
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay

/**
 * OpenStreetMap地图页面
 */
@SuppressLint("ClickableViewAccessibility")
@Composable
fun OSMScreen(
    controller: NavHostController = rememberNavController(),
    model: OpenStreetMapViewModel = koinViewModel()
) {
    // The context is captured here because LocalContext can only be read during composition, while
    // the MapView, the sensor manager and the drawing helpers use it later inside effects and
    // callbacks.
    val context = LocalContext.current

    // rememberSaveable keeps these dialog flags across configuration changes, so a dialog that was
    // open is shown again after recreation; isInteracting is saved the same way.
    val showGiftBoxInfo = rememberSaveable { mutableStateOf(false) }
    val showGiftBoxTips = rememberSaveable { mutableStateOf(false) }
    val showDigGameplay = rememberSaveable { mutableStateOf(false) }
    val isInteracting = rememberSaveable { mutableStateOf(false) }
    val handler = Handler(Looper.getMainLooper())
    // Keyed on model, so the runnable is rebuilt only when the view model instance changes. It is
    // handed to the map listener below. When it runs, it clears isInteracting and asks the view
    // model to resync the gift pack list; it does nothing if no interaction was flagged since the
    // last run.
    val detectRunnable = remember(model) {
        Runnable {
            if (isInteracting.value) {
                // todo 捕获的最终缩放级别
                isInteracting.value = false
                LogUtils.e("syncGiftPackList: zoomLevel.value")
                model.syncGiftPackList()
            }
        }
    }
    // Created once and kept by remember. The same instance is configured by the AndroidView
    // factory, changed by every effect below, and detached when the screen is disposed.
    val mapView =
        remember { MapView(context) }

    val userInfo by model.userInfo.collectAsState()
    // 观察 OpenStreetMapViewModel 中的状态
    val initMapStatus by model.initMapStatus.collectAsState()
    // Null until the first value is collected; GiftBoxInfo receives it as it is, so it may get
    // null.
    val appConfigInfo by model.appConfigInfo.collectAsState(initial = null)
    val isUserInteracting by model.isUserInteracting.collectAsState() // 用户是否正在手动操作地图
    val zoomLevel by model.zoomLevel.collectAsState()           // 当前地图缩放级别
    // A null bearing becomes 0f before it is passed to directionMarker.
    val gpsBearing = model.gpsBearing.collectAsState().value ?: 0f         // GPS方向
    val phoneLocationPoint by model.phoneLocationPoint.collectAsState() // 手机当前位置
    val deviceLocationPoint by model.deviceLocationPoint.collectAsState() // 设备当前位置
    val motionLocationPonitsPath by model.motionLocationPonitsPath.collectAsState() // 设备移动轨迹
    val hexagonPoints by model.hexagonPoints.collectAsState()                 // 蜂窝网格顶点
    val shine by model.shine.collectAsState()                 // 首次拾取震动
    val requestApi by model.requestApi.collectAsState()                 // 领取按钮动画
    val currentHexagonAddress by model.currentHexagonAddress.collectAsState()                 // 当前所在地址
    val giftBoxHexagonIds by model.giftBoxHexagonIds.collectAsState()           // 当前地图页存在的蜂窝地址
    val giftBoxHexagonPoints by model.giftBoxHexagonPoints.collectAsState()           // 当前地图页存在的盲盒点坐标
    val giftBoxCenterPoints by model.giftBoxCenterPoints.collectAsState() // 当前地图页存在的盲盒中心点

    // 用于保存首个盲盒蜂窝的地址
    val firstGiftPackHexagonId by model.firstGiftPackHexagonId.collectAsState()
    // 用于保存首个盲盒蜂窝的顶点
    val giftPackFirstHexagonPoints by model.giftPackFirstHexagonPoints.collectAsState()
    val giftPackFirstCenterPoint by model.giftPackFirstCenterPoint.collectAsState()

    // Filled by the marker tap callback below and read by GiftBoxInfo. It is held with plain
    // remember rather than rememberSaveable, unlike the dialog flags above.
    val giftPackInfo = remember { mutableStateOf(GiftPackInfoByHexagon()) }

    // 用于存储活动列表数据
    val giftPackInfoList by model.giftPackInfoList.collectAsState()
    val campaignInfoList by model.campaignInfoList.collectAsState()

    // 开挖请求中（显示loading动画）
    val digChestRequestApi by model.digChestRequestApi.collectAsState()

    val openGiftStatus by model.openGiftStatus.collectAsState()
    val openDigGiftStatus by model.openDigGiftStatus.collectAsState()

    // 添加方向传感器状态
    val isAutoRotate = remember { mutableStateOf(false) } // 自动旋转状态
    // Starts true so the first code-driven moves count as programmatic. Each effect below sets it
    // to true before a setZoom/setCenter pair and back to false afterwards; it is also passed to
    // the map listener.
    val isProgrammaticUpdate = remember { mutableStateOf(true) }//是否是地图自动更新
    // Map rotation in degrees. It is written by the sensor listener and by the reset animation,
    // and passed to MapTopOperation.
    val mapOrientation = remember { mutableFloatStateOf(0f) }//地图方向角度
    // 方向传感器
    val manager = remember { context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    // getDefaultSensor returns null on devices without a rotation-vector sensor; the auto-rotate
    // effect then registers nothing.
    val sensor = remember { manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) }

    // ---- 判断当前蜂窝是否地图页内，或首个盲盒地址
    val inGiftBox =
        giftBoxHexagonIds.contains(currentHexagonAddress) || firstGiftPackHexagonId == currentHexagonAddress
    // GEOD 余额
    val geodBalance = userInfo.balance["GEOD"]?.toFloat() ?: 0f
    // inGiftBox holds when the current hexagon is one of the visible gift box cells or the first
    // gift pack cell. The GEOD balance defaults to 0 when missing, and at least 1 is needed: a
    // balance of 0.5 fails the check. The label truncates, so 2.9 shows as "2".
    val hasEnoughBalance = geodBalance >= 1f
    val balanceText = geodBalance.toInt().toString()
    // Resolved here because stringResource is composable and cannot be called inside the
    // DigGameplay callback that uses it.
    val balanceInsufficient = stringResource(R.string.balance_insufficient)
    LaunchedEffect(Unit) {
        // 全局监听手势（用于打断自动旋转）
        // 监听手势：用户手动操作时关闭自动旋转（可选优化）
        mapView.setOnTouchListener { v, event ->
            LogUtils.d("监听手势事件（暂停自动旋转: ${event.action}")
            // Only multi-touch gestures (pinch or two-finger rotate) turn auto-rotate off;
            // single-finger drags leave it on.
            if (event.pointerCount >= 2) { // 多点触控时关闭自动旋转
                isAutoRotate.value = false
            }
            // Returning false leaves the event unconsumed, so the MapView still handles its own
            // pan, zoom and rotation gestures.
            false
        }
    }

    // 传感器监听生命周期管理——仅在 "开启自动旋转" 时注册，关闭时注销
    DisposableEffect(isAutoRotate.value) {
        // 自定义方向监听器
        val orientationListener =
            if (isAutoRotate.value) OrientationListener(mapView, mapOrientation) else null
        // The effect is keyed on isAutoRotate. Flipping the flag disposes the previous effect,
        // which unregisters the old listener, before the new one runs. When the flag is false no
        // listener is created, so nothing is registered.
        if (orientationListener != null && sensor != null) {
            manager.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_UI)
        }
        onDispose { // 释放传感器监听（页面销毁/自动旋转关闭时触发）
            orientationListener?.let { manager.unregisterListener(it) }
        }
    }

    // 地图生命周期管理
    DisposableEffect(Unit) {
        // 同步首个盲盒信息
        model.syncFirstGiftPackInfo()

        // The first-gift-pack sync above runs once on entry, since this effect is keyed on Unit.
        // This dispose block runs when the screen leaves composition.
        onDispose {
            mapView.onDetach() // 分离地图视图资源
        }
    }

    // 打开首页领取奖励页
    LaunchedEffect(openGiftStatus) {
        // Runs on entry and whenever the flag changes, and navigates only while the flag is true.
        if (openGiftStatus) {
            controller.navigate("Award")
        }
    }
    // 打开开挖领取奖励页
    LaunchedEffect(openDigGiftStatus) {
        if (openDigGiftStatus) {
            // The dig dialog flag is saveable, so it is cleared before navigating; otherwise the
            // dialog would show again when this screen returns.
            showDigGameplay.value = false
            controller.navigate("did_award")
        }
    }

    // 地图监听管理
    LaunchedEffect(Unit) {
        // Added once, keyed on Unit. The listener receives the same handler, runnable and state
        // holders created above, so map events share the resync runnable with this screen.
        mapView.addMapListener(
            OsmMapListener(
                model,
                mapView,
                isProgrammaticUpdate,
                mapOrientation,
                handler,
                detectRunnable,
                isInteracting
            )
        )
    }

    // Redrawn whenever any of the three vertex lists changes. drawHexagon gets all three together:
    // the grid, the visible gift box cells and the first gift pack cell.
    LaunchedEffect(hexagonPoints, giftBoxHexagonPoints, giftPackFirstHexagonPoints) {
        LogUtils.e("---giftPackFirstCenterPoint--->:${giftPackFirstHexagonPoints.toString()}")
        drawHexagon(
            context,
            mapView,
            hexagonPoints,
            giftBoxHexagonPoints,
            giftPackFirstHexagonPoints
        )
    }

    // Tapping a center marker stores that hexagon's gift pack info and sets the flag that opens
    // GiftBoxInfo. Both writes take effect in the next recomposition.
    LaunchedEffect(giftBoxCenterPoints, giftPackFirstCenterPoint) {
        LogUtils.e("---giftPackFirstCenterPoint:${giftPackFirstCenterPoint.toString()}")
        // 绘制中心点
        drawMarkerPoint(
            context,
            mapView,
            giftBoxCenterPoints,
            giftPackFirstCenterPoint
        ) { hexagon ->
            showGiftBoxInfo.value = true
            giftPackInfo.value =
                hexagon
        }
    }

    // 动态设置缩放级别
    LaunchedEffect(zoomLevel) {
        // Whenever the view model's zoomLevel changes, the view is set to it and redrawn.
        mapView.controller.setZoom(zoomLevel)
        mapView.invalidate()
    }

    // 处理手机位置更新（聚焦或手机方向）
    LaunchedEffect(phoneLocationPoint) {
        // Only phone updates restart this effect. deviceLocationPoint is read at its current
        // value, so a device location that arrives later removes the phone marker only on the next
        // phone update.
        if (deviceLocationPoint == null) { // 如果设备位置信息不存在，则使用手机端位置信息
            // 初始化地图中心到手机位置
            if (!isUserInteracting) { // 用户未手动操作
                // The flag brackets the zoom and center change. If the phone location is null, the
                // flag stays true, because the reset is inside let.
                isProgrammaticUpdate.value = true
                phoneLocationPoint?.let { currentLocationInfo ->
                    val geoPoint =
                        GeoPoint(
                            currentLocationInfo.latitude,
                            currentLocationInfo.longitude
                        )
                    // 同步更新地图缩放级别和中心点
                    mapView.controller.setZoom(zoomLevel)
                    mapView.controller.setCenter(geoPoint)
                    isProgrammaticUpdate.value = false
                }
            }
            // 如果设备端不存在，则使用手机端显示位置图标
            phoneLocationPoint?.let { currentLocationInfo ->
                directionMarker(
                    context,
                    mapView,
                    currentLocationInfo,
                    gpsBearing,
                    "OSM_DIRECTION_GPS_MARKER"
                )// 绘制位置图标
            }
            // initMapStatus centers on the phone once, even if the user is interacting. The flag
            // is cleared first, so later phone updates do not recenter through this branch again.
            if (initMapStatus) {
                phoneLocationPoint?.let { info ->
                    // 重置初始化地图状态
                    model.initMapStatus.value = false
                    val center = GeoPoint(info.latitude, info.longitude)
                    mapView.controller.setCenter(center)
                    mapView.invalidate()
                }
            }
        } else {
            // 如果设备端存在，则删除所有手机端绘制的图标
            removeMarkerPoint(mapView, "OSM_DIRECTION_GPS_MARKER")
        }
    }

    // 处理设备位置更新（聚焦或设备方向）
    LaunchedEffect(deviceLocationPoint, gpsBearing) {
        // 用户未手动操作时，聚焦到设备位置
        deviceLocationPoint?.let { info ->
            if (!isUserInteracting) {
                // Recenters and reapplies zoomLevel on every device location or bearing change
                // unless the user is interacting. A bearing change alone therefore also recenters
                // the map.
                isProgrammaticUpdate.value = true
                val center = GeoPoint(info.latitude, info.longitude)
                // 同步更新地图缩放级别和中心点
                mapView.controller.setZoom(zoomLevel)
                mapView.controller.setCenter(center)
                isProgrammaticUpdate.value = false
            }
        }
        // 处理地图方向图标
        directionMarker(
            context,
            mapView,
            deviceLocationPoint,
            gpsBearing
        )
    }

    // 处理 设备位置更新（绘制设备移动路线）
    LaunchedEffect(motionLocationPonitsPath) {
        // drawLine receives the whole path list each time it changes.
        drawLine(
            context,
            mapView,
            motionLocationPonitsPath
        )
    }

    // 地图方向重置功能
    val resetOrientation: () -> Unit = {
        // 使用动画平滑过渡
        ValueAnimator.ofFloat(mapView.mapOrientation, 0f).apply {
            // Animates from the current orientation to 0 over 400 ms. Each frame it writes both
            // the state passed to MapTopOperation and the view, so the two stay in step. With the
            // default accelerate-decelerate interpolator, starting from -90 it reaches -45 at 200
            // ms.
            duration = 400
            addUpdateListener {
                val value = it.animatedValue as Float
                mapOrientation.floatValue = value
                mapView.setMapOrientation(value)
            }
        }.start()
    }

    // 地图UI界面
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // ====================  保持屏幕常亮  ====================
        KeepScreenOn()

        // ====================  OpenStreetMap 部分  ====================
        AndroidView(factory = {
            mapView.apply {
                // Scaling tiles to screen density makes 256-pixel tiles appear larger on dense
                // displays.
                setTilesScaledToDpi(true) // 设置瓦片是否缩放以适配屏幕密度
                setUseDataConnection(true) // 启用数据连接
                // 配置OSM瓦片源（使用不带@2x的标准瓦片）
                val tileSource = XYTileSource(
                    "Mapnik",  // 标准OpenStreetMap瓦片样式
                    0,         // 最小缩放级别
                    19,        // 最大缩放级别
                    256,       // 瓦片大小
                    ".png",    // 瓦片文件扩展名
                    arrayOf(System.getProperty("evrolio.tile.url", "https://tile.openstreetmap.org/")),  // 瓦片服务器URL (setting evrolio.tile.url)
                    "© OpenStreetMap contributors",  // 版权信息
                    TileSourcePolicy(
                        2,  // 并发下载限制
                        TileSourcePolicy.FLAG_NO_BULK or
                                TileSourcePolicy.FLAG_NO_PREVENTIVE or
                                TileSourcePolicy.FLAG_USER_AGENT_MEANINGFUL or
                                TileSourcePolicy.FLAG_USER_AGENT_NORMALIZED
                    )
                )
                // The tile server base comes from the evrolio.tile.url system property, falling
                // back to the public OpenStreetMap server when it is unset. The policy allows 2
                // concurrent downloads and forbids bulk and preventive downloading.
                setTileSource(tileSource)
                // 设置是否支持多点触控（捏合缩放，双指旋转）
                setMultiTouchControls(true)
                // 启用系统默认缩放按钮
                zoomController.setVisibility(CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT)
                // 禁用系统默认缩放按钮（隐藏）
                zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                // 添加旋转手势监听
                val rotationGestureOverlay = RotationGestureOverlay(this).apply {
                    isEnabled() //是否启用
                }
                overlays.add(rotationGestureOverlay)
                // 设置缩放级别
                this.controller.setZoom(zoomLevel)
                // 获取地球投影实例
                val tileProjection = TileSystemWebMercator()
                // 上下边界
                isVerticalMapRepetitionEnabled = false//垂直重复模式，是否可以在垂直方向（上下）重复循环，否
                // The latitude limits are the Web Mercator bounds, about ±85.05°. With vertical
                // repetition off, scrolling stops there; the final argument is an extra pixel
                // margin of 0.
                setScrollableAreaLimitLatitude(
                    tileProjection.maxLatitude,
                    tileProjection.minLatitude,
                    0
                )
                // 左右边界
                isHorizontalMapRepetitionEnabled = false//水平重复模式，是否可以在水平方向（左右）重复循环，否
                // The longitude is limited to the projection's ±180° in the same way, so with
                // horizontal repetition off the world does not wrap.
                setScrollableAreaLimitLongitude(
                    tileProjection.minLongitude,
                    tileProjection.maxLongitude,
                    0
                )
                //最小缩放级别
                minZoomLevel = 4.0
                // 添加标尺（比例尺）
                val scaleBarOverlay = ScaleBarOverlay(this)
                scaleBarOverlay.apply {
                    setAlignBottom(true)//是否放在屏幕底部，还是屏幕顶部
                    setEnableAdjustLength(true)//是否启用自适应长短尺
                    setTextSize(34f)//设置字体大小
                }
                overlays.add(scaleBarOverlay)  // 添加到地图视图
                // 设置初始中心点
                val center = deviceLocationPoint ?: phoneLocationPoint
                // The device location takes priority over the phone location for the initial
                // center. If both are null, no center is set here and the location effects place
                // the map later.
                center?.let { info ->
                    val geoPoint = GeoPoint(info.latitude, info.longitude)
                    this.controller.setCenter(geoPoint)
                }
                // 监听地图第一次完成布局之后的事件
                addOnFirstLayoutListener { v, l, t, r, b ->
                    // 地图当前视野的 范围
                    val boundingBox: BoundingBox = mapView.boundingBox
                    // 获取地图视野中心的四个点坐标
                    boundingBox.getPolygonInfo { fourPoints ->
                        // 获取视野中心的四个点坐标
                        model.toHexagonCoord(zoomLevelDouble, fourPoints)
                    }
                }
                // The first-layout listener registered above runs only once the view has a size,
                // because the visible bounding box depends on it. The four corner points and the
                // current zoom are then passed to toHexagonCoord.
                invalidate() // 初始化后更新地图视图
            }
        })
        // ====================  以下业务逻辑内容  ====================
        // 上层 地图UI
        MapTopOperation(
            Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 50.dp, end = 24.dp)
                .align(Alignment.TopCenter),
            mapOrientation.floatValue,
            campaignInfoList,
            giftPackInfoList,
            deviceLocationPoint ?: LocationInfo(),
            resetOrientation,
            {
                // Opens the campaign page as a tab. popUpTo the start destination with saveState,
                // plus launchSingleTop and restoreState, keeps repeated taps from stacking copies
                // and saves and restores the tab's state.
                controller.navigate("campaignPage") {
                    // 让 tab 支持 Back 栈（可选）
                    popUpTo(controller.graph.startDestinationId) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            },
        )

        // 下层 地图UI

        MapBottomOperation(
            Modifier
                .padding(bottom = 30.dp)
                .align(Alignment.BottomCenter),
            requestApi,
            hasEnoughBalance && inGiftBox,
            balanceText,
            {
                // The same condition enables the button, but it is checked again on click. When it
                // fails, the rules dialog opens, and it receives both inGiftBox and
                // hasEnoughBalance.
                if (hasEnoughBalance && inGiftBox) {
                    // 调用领取盲盒API
                    model.claimGiftPack()
                } else {
                    // 展示 领取规则说明 弹框
                    showGiftBoxTips.value = true
                }
            }
        )

        MapRightBottomOperation(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 26.dp, bottom = 30.dp),
            {
                // 重置用户交互状态，让地图回到自动模式
                isProgrammaticUpdate.value = true
                // Recenters on the device location, falling back to the phone location; if both
                // are null, only the zoom changes. The zoom is then fixed at 17 and user
                // interaction is cleared, so the location effects above resume auto-centering.
                if (deviceLocationPoint != null) {
                    // 将地图中心重新居中到设备位置
                    val geoPoint = GeoPoint(
                        deviceLocationPoint!!.latitude,
                        deviceLocationPoint!!.longitude
                    )
                    mapView.controller.setCenter(geoPoint)
                    mapView.invalidate()
                } else {
                    // 初始化地图中心到手机位置
                    phoneLocationPoint?.let { currentLocationInfo ->
                        val geoPoint =
                            GeoPoint(
                                currentLocationInfo.latitude,
                                currentLocationInfo.longitude
                            )
                        mapView.controller.setCenter(geoPoint)
                        mapView.invalidate()
                    }
                }
                mapView.controller.setZoom(17.0)
                model.setUserInteracting(false)
                isProgrammaticUpdate.value = false
            },
            {
                showDigGameplay.value = true
            }
        )

        // 默认初始不显示，领取状态
        if (shine) {
            // 显示 首次打卡的震动效果
            FullscreenFlashWarning()
        }
    }

    // 默认初始不显示Dialog
    if (showGiftBoxInfo.value) {
        // 显示 底部-盲盒详情-弹框
        GiftBoxInfo(
            giftPackInfo.value,
            campaignInfoList,
            appConfigInfo,
            { showGiftBoxInfo.value = false }
        )
    }
    // 默认初始不显示Dialog
    if (showGiftBoxTips.value) {
        // 显示 领取规则说明 弹框
        GiftBoxTips(
            true,
            inGiftBox,
            hasEnoughBalance,
            { showGiftBoxTips.value = false }
        )
    }
    // If the cost exceeds the balance, the dialog closes and a snackbar message is set; otherwise
    // digChest runs and the dialog stays open until openDigGiftStatus closes it. For example, with
    // a balance of 3, a cost of 5 shows the message and a cost of 3 digs.
    if (showDigGameplay.value) {
        // 显示 开挖弹框
        DigGameplay(
            { showDigGameplay.value = false },
            { cost ->
                if (geodBalance < cost) {
                    // 余额不足提示（SnackBar）
                    showDigGameplay.value = false
                    model.setSnackBarMessage(balanceInsufficient)
                } else {
                    model.digChest(cost)
                }
            },
        )
    }
    // 默认初始不显示Dialog
    if (digChestRequestApi) {
        // 显示 开挖loading动画弹框
        RotatingChestAnimation()
    }
}

/**
 * Listener registered by the auto-rotate effect. It writes the same angle to the Compose state and
 * to the MapView, so the overlay UI and the map agree.
 */
private class OrientationListener(
    private val view: MapView,
    private val orientation: MutableFloatState
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        // The rotation vector is turned into the azimuth (degrees east of north); the map turns
        // the other way so that the heading points up.
        val matrix = FloatArray(9).also { SensorManager.getRotationMatrixFromVector(it, event.values) }
        // getOrientation gives the azimuth in radians in [-π, π]. Facing east, it is π/2, which is
        // 90°, so the map orientation becomes -90.
        val angle = -Math.toDegrees(SensorManager.getOrientation(matrix, FloatArray(3))[0].toDouble()).toFloat()
        orientation.floatValue = angle
        view.mapOrientation = angle
    }

    /**
     * Accuracy changes are ignored; readings are applied whatever their accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

private class MapEventListener(
    private val model: OpenStreetMapViewModel,
    private val view: MapView,
    private val isProgrammaticUpdate: MutableState<Boolean>,
    private val orientation: MutableFloatState,
    private val handler: Handler,
    private val runnable: Runnable,
    private val isInteracting: MutableState<Boolean>
) : MapListener {
    override fun onScroll(event: ScrollEvent?): Boolean {
        LogUtils.d("地图发生编辑 => ${event.toString()}")
        if (!isProgrammaticUpdate.value) {
            model.setUserInteracting(true) // 标记用户交互
        }
        isInteracting.value = true
        handler.removeCallbacks(runnable) // 取消之前的延迟任务
        handler.post(runnable) // 用户手动缩放
        return true // 表示事件已被处理
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        // 1. 获取当前缩放级别数据：获取当前视图的中央缩放级别
        val zoomLevelDouble = view.zoomLevelDouble
        LogUtils.d("当前地图中心的缩放级别: $zoomLevelDouble, 地图方向: ${orientation.floatValue}")
        model.setZoomLevel(zoomLevelDouble)

        if (!isProgrammaticUpdate.value) {
            model.setUserInteracting(true) // 标记用户交互
        }
        isInteracting.value = true
        handler.removeCallbacks(runnable)
        handler.post(runnable) // 用户手动缩放
        return true // 表示事件已被处理
    }
}
