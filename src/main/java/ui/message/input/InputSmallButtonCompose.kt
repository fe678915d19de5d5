/*
 * Renders the small input-panel buttons as a grid, each drawn as an icon with an optional red dot,
 * a small tag and, for promoted buttons, an animated gradient tag plus a live countdown to the
 * button's expireTime. InputSmallButtonList picks the column count and passes each MsgButtonBean
 * to SmallButtonItem, which uses showTag and expireTime to choose the decorations. ShimmerTextTag
 * lays the withShimmerEffect modifier over a gradient pill. CountdownText counts a remembered
 * millisecond value down once per second and posts an event when its effect is disposed.
 */
package ui.message.input

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltavia.event.EventBusManager
import com.daltavia.ui.message.bean.MsgButtonBean
import com.daltavia.utils.VestAppUtils
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import app.live.experience.DefaultAnalyticsEvent

@Composable
fun InputSmallButtonList(
    buttons: List<MsgButtonBean>,
) {
    val isVest = VestAppUtils.isVestBuild()
    // Vest builds put every button in one row, e.g. 3 buttons give 3 columns; coerceAtLeast(1)
    // keeps an empty list from requesting zero columns, which GridCells.Fixed rejects. Other
    // builds always use 5 columns and wrap.
    val columns = if (isVest) buttons.size.coerceAtLeast(1) else 5

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxWidth(),
    ) {
        items(buttons) { button ->
            SmallButtonItem(button = button)
        }
    }
}

@Composable
fun SmallButtonItem(
    button: MsgButtonBean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(44.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // The click handler receives the button itself, so one shared handler can tell
                // which button was tapped.
                button.onClick(button)
            }
    ) {
        // A negative expireTime marks a button with no promotion. A countdown also needs showTag,
        // so a promoted button with showTag false shows neither tag.
        val showPromotionTag = button.expireTime >= 0L
        val showCountdown = button.showTag && showPromotionTag // 倒计时
        // Padding inside the fixed 36dp image shrinks the drawn icon to 28dp rather than enlarging
        // the slot.
        val iconPadding = if (VestAppUtils.isVestBuild() && !VestAppUtils.useFullSizeIcon()) 4.dp else 0.dp
        // Outside vest builds the icon is tinted grey
        val iconColorFilter = if (!VestAppUtils.isVestBuild()) ColorFilter.tint(Color(0xFF555555)) else null

        Box(modifier = Modifier.align(Alignment.Center)) {
            button.drawableResId?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .padding(iconPadding),
                    colorFilter = iconColorFilter,
                )
            }

            if (button.isShowRedPoint) {
                // The 4dp offset from the top-end corner pushes the dot partly outside the icon.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .align(Alignment.TopEnd)
                        .offset(4.dp, 4.dp)
                        .background(Color(0xFFFF3333), CircleShape)
                )
            }

            // This plain tag appears only when showTag is set and there is no promotion, so it
            // never shows together with the countdown tag.
            if (button.showTag && !showPromotionTag) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .offset(x = 30.dp)
                        .background(Color(0xFFFF534C), RoundedCornerShape(50))
                        .padding(horizontal = 2.dp, vertical = 0.dp)
                ) {
                    Text(
                        text = "免费",
                        color = Color.White,
                        fontSize = 8.sp,
                    )
                }
            }
        }

        if (showCountdown) {
            Box(modifier = Modifier.align(Alignment.TopCenter)) {
                ShimmerTextTag()
            }
        }

        if (showCountdown) {
            CountdownText(button)
        }
    }
}

fun Modifier.withShimmerEffect(): Modifier = composed {
    // Each use of the modifier gets its own size and transition, since composed runs per element.
    // Size is zero until onSizeChanged first reports, so the first animation range is 0 to 0.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition()
    // The highlight band sweeps from fully left of the content to fully right of it
    val startOffsetX by transition.animateFloat(
        initialValue = -size.width.toFloat() * 2 - size.height,
        targetValue = size.height + size.width.toFloat() * 2,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2400, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )
    val highlight = Color.White.copy(alpha = 0.5f)
    val transparent = Color.White.copy(alpha = 0f)
    // With width 60 and height 12 the start runs from -132 to 132. The gradient spans 24px
    // horizontally and 12px vertically, giving a diagonal band. This band crosses the content in
    // 2400ms and then jumps back.
    val brush = Brush.linearGradient(
        0f to transparent,
        0.5f to highlight,
        1f to transparent,
        start = Offset(startOffsetX - size.height, 0f),
        end = Offset(startOffsetX + size.height, size.height.toFloat()),
    )

    // onSizeChanged sits before background so it measures the same bounds the brush is drawn in.
    // Writing the size state recomposes this modifier with the real animation range.
    onSizeChanged { size = it }
        .background(brush)
}

@Composable
fun ShimmerTextTag(
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(
                Brush.linearGradient(
                    listOf(Color(0xFFFF399A), Color(0xFFFF7976)),
                    start = Offset.Zero,
                    end = Offset.Infinite,
                )
            )
    ) {
        Box(modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp)) {
            Text(
                text = "免费体验通话",
                color = Color.White,
                fontSize = 8.sp,
            )
        }
        // matchParentSize sizes this overlay to the pill without affecting its measurement, and
        // the parent's clip rounds the shimmer's corners.
        Box(
            modifier = Modifier
                .matchParentSize()
                .withShimmerEffect()
        )
    }
}

@Composable
fun BoxScope.CountdownText(
    button: MsgButtonBean
) {
    val expireTime = button.expireTime
    val initialMillis = expireTime - System.currentTimeMillis()
    // The remaining time is recomputed from the wall clock on every recomposition. Once expireTime
    // has passed, this returns before the effects, which removes them.
    if (initialMillis <= 0) return

    // 可变的倒计时状态
    val countdownState = remember(expireTime) { mutableStateOf(initialMillis) }

    // 使用 LaunchedEffect 来处理倒计时逻辑
    LaunchedEffect(expireTime) {
        // The loop subtracts a fixed second per tick, e.g. 2500ms becomes 1500, 500, then -500 and
        // stops, so the value can drift below real time.
        while (countdownState.value > 0L) {
            delay(1000L) // 每1秒钟更新一次
            countdownState.value -= 1000L
        }
    }

    // 手动管理生命周期的清理逻辑
    DisposableEffect(expireTime) {
        // This runs when the countdown leaves composition, including the early return after
        // expiry, when showCountdown turns false, or when expireTime changes.
        onDispose {
            // 发布事件
            EventBusManager.post(DefaultAnalyticsEvent())
        }
    }

    // 将毫秒转换为小时、分钟、秒
    val hours = TimeUnit.MILLISECONDS.toHours(countdownState.value)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(countdownState.value) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(countdownState.value) % 60

    // Hides the text on the final tick, when the value reaches zero or below before the early
    // return takes over.
    if (countdownState.value > 0L) {
        Text(
            text = String.format("%02d:%02d:%02d", hours, minutes, seconds),
            modifier = Modifier.align(Alignment.BottomCenter),
            color = Color(0xFFFF5989),
            fontSize = 10.sp,
        )
    }
}
