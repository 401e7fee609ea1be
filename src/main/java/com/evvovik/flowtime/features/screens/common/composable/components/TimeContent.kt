/*
 * Lays out a colon-separated time string as one Row of weighted Columns, one Column per part and
 * per colon, so each piece gets a fixed share of the Row's width. The number of parts after
 * splitting on ":" picks between two layouts. Each part is read by splitting the string again at
 * the point where it is shown. The preview calls it with a two-part value.
 */
package com.evvovik.flowtime.features.screens.common.composable.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evvovik.flowtime.core.design.theme.largeTitle

// Shows a two-part time (MM:SS) in large primary text; any other format is shown as
// HH:MM:SS with the first part in large primary text and the rest in smaller tertiary text.

@Composable
fun TimeContent(secondsFormatted: String) {
    // This 100sp primary style is shared by every Text in the two-part layout, but only by the
    // first part in the other layout. The smaller parts there build their own 70sp tertiary style
    // inline.
    val timeStyle = largeTitle.copy(color = MaterialTheme.colorScheme.primary, fontSize = 100.sp)

    // The part count picks the layout. For example, "05:30" splits into ["05", "30"], size 2, so
    // it takes this branch. "1:05:30" has size 3 and falls to the else branch.
    if (secondsFormatted.split(":").size == 2){
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){

            // Weights are proportional shares of the Row's width: 0.5, 0.1 and 0.5 add up to 1.1.
            // That gives each number about 45% (0.5 / 1.1) and the colon about 9%.
            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {

                // End alignment pushes the first number against the colon. The last number mirrors
                // this with Start alignment, so the pair stays visually centred around the colon.
                Text(
                    text = secondsFormatted.split(":")[0],
                    modifier = Modifier.fillMaxWidth(),
                    style = timeStyle,
                    textAlign = TextAlign.End
                )
            }
            Column(
                modifier = Modifier.weight(0.1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The colon uses the same 100sp style so its height lines up with the digits on
                // either side.
                Text(
                    text = ":",
                    modifier = Modifier.fillMaxWidth(),
                    style = timeStyle,
                    textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = secondsFormatted.split(":")[1],
                    modifier = Modifier.fillMaxWidth(),
                    style = timeStyle,
                    textAlign = TextAlign.Start
                )
            }

        }

    } else {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){

            // The weights here are 0.3, 0.05, 0.25, 0.05 and 0.3, which add up to 0.95, so the
            // first part gets about 32% of the width. The 8dp end padding keeps the large first
            // part apart from the smaller colon.
            Column(
                modifier = Modifier
                    .weight(0.3f)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {

                Text(
                    text = secondsFormatted.split(":")[0],
                    modifier = Modifier.fillMaxWidth(),
                    style = timeStyle,
                    textAlign = TextAlign.End
                )
            }
            Column(
                modifier = Modifier.weight(0.05f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The 70sp tertiary style is written out separately in four Texts, so changing the
                // size of the smaller parts means editing each one.
                Text(
                    text = ":",
                    modifier = Modifier.fillMaxWidth(),
                    style = largeTitle.copy(color = MaterialTheme.colorScheme.tertiary, fontSize = 70.sp),
                    textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier.weight(0.25f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The middle part is centred in its 0.25 share so it sits evenly between the two
                // small colons.
                Text(
                    text = secondsFormatted.split(":")[1],
                    modifier = Modifier.fillMaxWidth(),
                    style = largeTitle.copy(color = MaterialTheme.colorScheme.tertiary, fontSize = 70.sp),
                    textAlign = TextAlign.Center
                )
            }

            Column(
                modifier = Modifier.weight(0.05f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = ":",
                    modifier = Modifier.fillMaxWidth(),
                    style = largeTitle.copy(color = MaterialTheme.colorScheme.tertiary, fontSize = 70.sp),
                    textAlign = TextAlign.Center
                )
            }

            // The 4dp start padding, half of the first part's end padding, spaces the last part
            // from the colon before it.
            Column(
                modifier = Modifier
                    .weight(0.3f)
                    .padding(start = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = secondsFormatted.split(":")[2],
                    modifier = Modifier.fillMaxWidth(),
                    style = largeTitle.copy(color = MaterialTheme.colorScheme.tertiary, fontSize = 70.sp),
                    textAlign = TextAlign.Start
                )
            }

        }
    }
}

@Preview
@Composable
fun TimeContentPreview() {
    // "00:00" has two parts, so this preview only renders the first layout.
    TimeContent(secondsFormatted = "00:00")
}
