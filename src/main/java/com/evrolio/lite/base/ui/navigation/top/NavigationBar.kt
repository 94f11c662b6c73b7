/*
 * Lays out a top bar inside one ConstraintLayout, with an optional leading button, a row of
 * trailing buttons and an optional centred title. NavigationBar calls startSection first and
 * endSection second. Each helper creates its own references, places its buttons in the scope and
 * returns the reference that the title should anchor to, or null. TitleText then either spans the
 * whole bar or fits between those two anchors, depending on how many trailing buttons there are.
 */
package com.evrolio.lite.base.ui.navigation.top

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Sizes itself to its content's height and the full available width. An empty or null title draws
 * no text, and a null navigationButton with an empty actionButtons list yields an empty layout.
 */
@Composable
fun NavigationBar(
    modifier: Modifier = Modifier,
    navigationButton: NavigationBarButton? = null,
    title: String? = null,
    actionButtons: List<NavigationBarButton> = emptyList(),
) {
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
    ) {
        // The start and end sections must be composed before the title, because TitleText needs
        // their returned references as anchors.
        val startSection = startSection(navigationButton)
        val endSection = endSection(actionButtons)

        // Center title
        if (!title.isNullOrEmpty()) {
            // With zero, one or two trailing buttons, the title is centred across the full bar, so
            // a lone back button does not shift it off-centre. With three or more, it is squeezed
            // between the sections; for example, four end buttons link it from the back button's
            // end to the leftmost end button's start.
            val isConstrainedToStart = actionButtons.size <= 2
            TitleText(
                startSection = startSection,
                endSection = endSection,
                titleText = title,
                isConstrainedToStart = isConstrainedToStart,
            )
        }
    }
}

/**
 * Stacks one bar per layout case on a black background so the white icons and title show. The
 * end-button count runs from none to four, which crosses the two-button threshold used for the
 * title.
 */
@Preview(showSystemUi = true)
@Composable
fun NavigationBarPreview() {
    val icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft
    val defaultButton = NavigationBarButton.Icon(
        icon = icon,
        description = "defaultButton",
        testTag = "default",
        enabled = true,
        onClick = {},
    )

    val endEditTextButton = NavigationBarButton.Text(
        text = "Edit",
        description = "editTextButton",
        testTag = "editTextButton",
        enabled = true,
        onClick = {},
    )

    val startEditTextButton = NavigationBarButton.Text(
        text = "Start",
        description = "editTextButton",
        testTag = "editTextButton",
        enabled = true,
        onClick = {},
    )
    val endCancelTextButton = NavigationBarButton.Text(
        text = "End",
        description = "editTextButton",
        testTag = "editTextButton",
        enabled = true,
        onClick = {},
    )

    Column {
        //Back only
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            navigationButton = NavigationBarButton.back {

            },
        )

        //Close only
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            actionButtons = listOf(
                NavigationBarButton.close {

                },
            ),
        )

        //Back + Title + no end
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            navigationButton = NavigationBarButton.back {

            },
            title = "Text",
        )
        //Back + Title + one end
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            navigationButton = NavigationBarButton.back {

            },
            title = "Text",
            actionButtons = listOf(defaultButton),
        )
        //Back + Title + two end
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            navigationButton = NavigationBarButton.back {

            },
            title = "Text",
            actionButtons = listOf(defaultButton, defaultButton),
        )
        //Back + Title + three end, last one disabled
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            navigationButton = NavigationBarButton.back {

            },
            title = "Text",
            actionButtons = listOf(defaultButton, defaultButton, defaultButton.copy(enabled = false)),
        )
        //Back + Title + four end
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            navigationButton = NavigationBarButton.back {

            },
            title = "Text",
            actionButtons = listOf(defaultButton, defaultButton, defaultButton, defaultButton),
        )
        //Back + Title + text end
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            navigationButton = NavigationBarButton.back {

            },
            title = "Text",
            actionButtons = listOf(endEditTextButton),
        )
        //No Back + Title + no end
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            title = "Text",
        )
        //Text on start + Title + text end
        NavigationBar(
            modifier = Modifier.background(Color.Black),
            navigationButton = startEditTextButton,
            title = "Text",
            actionButtons = listOf(endCancelTextButton),
        )
    }
}

/**
 * Draws one button from its variant. Only the icon variants get the test tag, and both are tinted
 * white; a disabled icon takes no click. Text buttons use their own colour, size and weight.
 */
@Composable
private fun NavigationButton(
    modifier: Modifier,
    button: NavigationBarButton,
) {
    // The caller's modifier carries the constraint for this button, so each branch must keep it at
    // the front of its own modifier chain.
    when (button) {
        is NavigationBarButton.Icon -> {
            Icon(
                imageVector = button.icon,
                contentDescription = button.description,
                tint = Color.White,
                modifier = modifier.testTag(button.testTag)
                    .clickable(enabled = button.enabled) { button.onClick() },
            )
        }

        is NavigationBarButton.IconPainter -> {
            Icon(
                painter = button.icon,
                contentDescription = button.description,
                tint = Color.White,
                modifier = modifier.testTag(button.testTag)
                    .clickable(enabled = button.enabled) { button.onClick() },
            )
        }

        is NavigationBarButton.Text -> {
            Text(
                text = button.text,
                color = button.textColor,
                fontSize = button.fontSize,
                fontWeight = button.fontWeight,
                textAlign = TextAlign.Center,
                modifier = modifier
                    .clickable {
                        // The click modifier stays attached even when the button is disabled; the
                        // enabled flag is only checked inside the handler, so onClick is skipped
                        // but the tap is still received.
                        if (button.enabled) {
                            button.onClick()
                        }
                    },
            )
        }
    }
}

@Composable
private fun ConstraintLayoutScope.TitleText(
    startSection: ConstrainedLayoutReference?,
    endSection: ConstrainedLayoutReference?,
    titleText: String,
    isConstrainedToStart: Boolean,
) {
    // Creates a fresh reference for the title in the same scope as the section references, so it
    // can link to them.
    val titleRef = createRef()

    Text(
        text = titleText,
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        modifier =
            Modifier
                .constrainAs(titleRef) {
                    // Linking both top and bottom to the parent centres the title vertically
                    // within the bar's height.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Few end buttons: span the whole bar, otherwise fit between the sections
                    val (startAnchor, endAnchor) =
                        if (isConstrainedToStart) {
                            parent.start to parent.end
                        } else {
                            (startSection?.end ?: parent.start) to (endSection?.start ?: parent.end)
                        }
                    // Constraining both horizontal edges together with TextAlign.Center keeps a
                    // short title centred within whichever span was chosen.
                    start.linkTo(startAnchor)
                    end.linkTo(endAnchor)
                },
    )
}

@Composable
private fun ConstraintLayoutScope.endSection(endButtons: List<NavigationBarButton>): ConstrainedLayoutReference? {
    var endSection: ConstrainedLayoutReference? = null

    if (endButtons.isNotEmpty()) {
        val sectionRefs = mutableListOf<ConstrainedLayoutReference>()

        endButtons.forEachIndexed { index, button ->
            val currentRef = createRef()
            // Overwritten on every iteration, so the function returns the reference of the last,
            // leftmost button. That is the edge the title uses as its end anchor. It returns null
            // when the list is empty.
            endSection = currentRef
            NavigationButton(
                modifier =
                    Modifier.constrainAs(currentRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)

                        // sectionRefs is filled from inside the constraint blocks, so an empty
                        // list marks the first button. For later buttons, index - 1 picks the
                        // reference the previous button's block added.
                        if (sectionRefs.isEmpty()) {
                            end.linkTo(parent.end)
                        } else {
                            end.linkTo(sectionRefs[index - 1].start)
                        }
                        sectionRefs.add(currentRef)
                    },
                button = button,
            )
        }
    }
    return endSection
}

@Composable
private fun ConstraintLayoutScope.startSection(startButton: NavigationBarButton?): ConstrainedLayoutReference? {
    // With no leading button, nothing is composed and null is returned, so the title falls back to
    // the parent start.
    if (startButton == null) {
        return null
    }
    val startRef = createRef()
    NavigationButton(
        modifier = Modifier.constrainAs(startRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Pinned to the parent's start edge and centred vertically, the same way as the end
            // buttons.
            start.linkTo(parent.start)
        },
        button = startButton,
    )
    return startRef
}
