/*
 * Finds each occurrence of a configured link string in the view's laid-out text, records a touch
 * rectangle for every line that occurrence covers, then colors and underlines those ranges and
 * reports taps on them. The Builder stores the link, color and listener and ends with
 * requestLayout, so onLayout runs saveAllLinkLocalInfo. That method asks getLinkStartAndEndLine
 * which lines each occurrence spans and refills strRectList. Each occurrence posts a message to
 * mHander on the main looper, which applies spans from the stored rects, while onTouchEvent checks
 * ACTION_UP coordinates against the same list.
 */
package com.obraro.edinershop.customwidget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.obraro.base.extra.tailContainHead

/**
 * The listener receives this view and the full link string of the rect that was tapped.
 */
typealias clickListener = (AppCompatTextView, String) -> Unit

class LinkTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private var mLinkStr: String? = null
    private var isEnableLink: Boolean = false
    /**
     * Hit rectangles for the current layout; cleared and rebuilt on every onLayout, one entry per
     * line an occurrence covers.
     */
    private var strRectList: MutableList<MyRect> = mutableListOf()

    //记录最近生成的链接Rect
    private lateinit var toSaveMyRect: MyRect
    private var mClickListener: clickListener? = null
    /**
     * Scratch bounds reused by the getTextBounds calls; its value is only meaningful right after
     * such a call.
     */
    private val commonRect = Rect()
    /**
     * Stays null until build, which sets it to black when setLinkColor was not called, so
     * setLinkColor must come before build.
     */
    private var mColorId: Int? = null

    inner class Builder {
        fun setLinText(linkStr: String): Builder {
            mLinkStr = linkStr
            isEnableLink = true
            // Making the view clickable lets it receive the full touch sequence, including the
            // ACTION_UP that onTouchEvent looks for.
            isClickable = true
            return this
        }

        fun setLinkColor(colorId: Int): Builder {
            mColorId = colorId
            return this
        }

        fun setClickListener(clickListener: clickListener): Builder {
            mClickListener = clickListener
            return this
        }

        fun build() {
            if (mLinkStr == null) return
            if (mColorId == null) mColorId = Color.BLACK
            // The layout pass is what triggers onLayout and the rect calculation; without a link
            // set, build does nothing.
            requestLayout()
        }

    }

    private fun saveMyRect(myRect: MyRect) {
        strRectList.add(myRect)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        saveAllLinkLocalInfo(text.toString())
    }

    private fun saveAllLinkLocalInfo(toSaveText: String) {
        strRectList.clear()
        if (mLinkStr == null) return
        // Null means the link does not occur, so the loop is skipped and the list stays empty.
        val listOfLines = getLinkStartAndEndLine(toSaveText, mLinkStr!!)
        listOfLines?.forEach { aLinkStr ->
            val startIndex = aLinkStr.startIndex
            val startLine = aLinkStr.startLine
            val endLine = aLinkStr.endLine
            val lineText = getLineText(startLine)
            if ((endLine - startLine) == 0) {
                val lineNum = layout.getLineForOffset(startIndex)
                val lineStartIndex = layout.getLineStart(lineNum)
                // The link's offset within its own line, e.g. a line starting at 20 with the link
                // at 25 gives 5, and the prefix measured below is the first 5 characters.
                val realStartIndex = startIndex - lineStartIndex
                val realEndIndex = realStartIndex + mLinkStr!!.length
                paint.getTextBounds(lineText, realStartIndex, realEndIndex, commonRect)

                val rect = Rect()
                val preText = lineText.substring(0, realStartIndex)
                paint.getTextBounds(preText, 0, preText.length, rect)
                // Left edge is the padding plus the measured width of the text before the link on
                // that line.
                val left = paddingLeft + rect.width()
                val top = layout.getLineTop(startLine)
                val right = paddingLeft + rect.width() + commonRect.width()
                val bottom = layout.getLineBottom(startLine)
                MyRect(left, top, right, bottom, startPos = startIndex, innerRectLink = mLinkStr!!, fullLink = mLinkStr!!).also {
                    toSaveMyRect = it
                    saveMyRect(toSaveMyRect)
                }
            } else if ((endLine - startLine) == 1) {
                // The piece that tailContainHead returns is treated as the link's part on the
                // first line; the rest of the link continues on the next line.
                val firstLineCrossText = lineText.tailContainHead(mLinkStr!!)!!
                generateFirstLineRect(lineText, firstLineCrossText, startLine).also {
                    toSaveMyRect = it
                    saveMyRect(toSaveMyRect)
                }
                val lastLineRestText = mLinkStr!!.substring(firstLineCrossText.length)
                generateLastLine(lastLineRestText, endLine).also {
                    toSaveMyRect = it
                    saveMyRect(toSaveMyRect)
                }
            } else if ((endLine - startLine) >= 2) {
                val firstLineCrossText = lineText.tailContainHead(mLinkStr!!)!!
                generateFirstLineRect(lineText, firstLineCrossText, startLine).also {
                    toSaveMyRect = it
                    saveMyRect(toSaveMyRect)
                }

                // Middle lines are assumed to hold only link text, so each one gets the full line
                // extent from getLineLeft and getLineRight.
                for (x in startLine + 1 until endLine) {
                    val left = layout.getLineLeft(x).toInt()
                    val top = layout.getLineTop(x)
                    val right = layout.getLineRight(x).toInt()
                    val bottom = layout.getLineBottom(x)
                    val startPos = layout.getLineStart(x)
                    MyRect(left, top, right, bottom, startPos, lineText, mLinkStr!!).also {
                        toSaveMyRect = it
                        saveMyRect(toSaveMyRect)
                    }
                }

                // Removes the first-line part and the length of the line just before endLine to
                // get what remains on the last line.
                val lastLineRestText = mLinkStr!!.substring(firstLineCrossText.length + getLineText(endLine - 1).length)
                generateLastLine(lastLineRestText, endLine).also {
                    toSaveMyRect = it
                    saveMyRect(toSaveMyRect)
                }

            }
            // One message is sent per occurrence, and each message walks the whole rect list.
            mHander.sendEmptyMessage(0)
        }
    }

    /**
     * The first-line rect runs from the end of the text before the link's piece to the right
     * content edge.
     */
    private fun generateFirstLineRect(currLineText: String, firstLineCrossText: String, startLine: Int): MyRect {
        val leftStr = currLineText.substringBeforeLast(firstLineCrossText)
        paint.getTextBounds(leftStr, 0, leftStr.length, commonRect)
        val left = paddingLeft + commonRect.width()
        val top = layout.getLineTop(startLine)
        val right = measuredWidth - paddingRight
        val bottom = layout.getLineBottom(startLine)
        // lastIndexOf locates the piece at the tail of the line, matching substringBeforeLast
        // above.
        val startPos = layout.getLineStart(startLine) + currLineText.lastIndexOf(firstLineCrossText)
        return MyRect(left, top, right, bottom, startPos, firstLineCrossText, mLinkStr!!)
    }

    private fun generateLastLine(lastLineRestText: String, endLine: Int): MyRect {
        paint.getTextBounds(lastLineRestText, 0, lastLineRestText.length, commonRect)
        // The remainder always starts at the beginning of the last line, so only its width needs
        // measuring.
        val left = paddingLeft
        val top = layout.getLineTop(endLine)
        val right = paddingLeft + commonRect.width()
        val bottom = layout.getLineBottom(endLine)
        val startPos = layout.getLineStart(endLine)
        return MyRect(left, top, right, bottom, startPos, lastLineRestText, mLinkStr!!)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP && isEnableLink) {
            val x = event.x
            val y = event.y
            strRectList.forEach {
                // Every rect that contains the point fires the listener, and the event still goes
                // to super so normal click handling runs.
                if (it.contains(x.toInt(), y.toInt())) {
                    mClickListener?.invoke(this, it.fullLink)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun getLinkStartAndEndLine(mText: String, link: String): List<IncludeLinkInfo>? {
        val includeLink = mutableListOf<IncludeLinkInfo>()
        var tempText = mText
        var tempPositionStartInOriginText = 0
        while (tempText.contains(link)) {
            val startIndex = tempText.indexOf(link) + tempPositionStartInOriginText
            val endIndex = link.length + startIndex
            val lineCount = layout.lineCount
            var currLinesStartWithEndIndexes = 0
            var lineStartIndex = -1
            for (index in 0 until lineCount) {
                currLinesStartWithEndIndexes += getLineText(index).length
                if (currLinesStartWithEndIndexes > startIndex && lineStartIndex == -1) {
                    lineStartIndex = index
                }
                if (currLinesStartWithEndIndexes >= endIndex) {
                    includeLink.add(IncludeLinkInfo(startIndex, lineStartIndex, index))
                    break
                }
            }

            // Searching restarts right after this occurrence, and the next indexOf result is
            // shifted back by the removed length.
            tempText = mText.substring(endIndex)
            tempPositionStartInOriginText = mText.length - tempText.length
        }

        if (includeLink.isEmpty()) return null
        return includeLink
    }

    /**
     * The slice between getLineStart and getLineEnd, so it includes the line's trailing newline if
     * there is one.
     */
    private fun getLineText(line: Int): String {
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)
        return text.subSequence(start, end).toString()
    }

    /**
     * Spans are applied on the main looper after layout, not during onLayout itself.
     */
    private val mHander = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            strRectList.forEach {
                val start = it.startPos
                // The span covers innerRectLink's length from startPos, so each line piece is
                // styled separately.
                val end = start + it.innerRectLink.length
                if (text is Spannable) {
                    (text as Spannable).also {
                        it.setSpan(ForegroundColorSpan(mColorId!!), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        it.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                } else {
                    // Text that is not Spannable is wrapped and assigned back, so later rects find
                    // a Spannable and change it in place.
                    SpannableString(text).run {
                        setSpan(ForegroundColorSpan(mColorId!!), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        text = this
                    }
                }
            }
        }
    }

}
