/*
 * Shows a version-update prompt as a centered DialogFragment sized to four fifths of the screen
 * width and three fifths of its height. Callers create it through newInstance or Builder, which
 * put message, version and force flag into the arguments bundle. onCreate reads them from the
 * arguments on first creation or from saved state after recreation, and onSaveInstanceState writes
 * them under the same keys. onViewCreated then fills the texts and wires the buttons in initView.
 * In force mode the cancel button is hidden and the dialog can't be cancelled, so only the confirm
 * listener reacts.
 */
package com.obraro.esmine.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.obraro.base.app.anim.AnimAction
import com.obraro.esmine.R

/**
 * 版本更新
 */
class UpDateDialog : DialogFragment() {

    private var message: String? = null
    private var version: String? = null
    private var isforce: Boolean = false
    /**
     * Not saved with the instance state, so after recreation it is null until set again and
     * confirm does nothing.
     */
    private var updateListener: OnUpdateClickListener? = null
    val layoutId: Int = R.layout.esmine_layout_dialog_update
    /**
     * These keys must equal the literals used in newInstance, because onInitInstance reads the
     * arguments with these constants.
     */
    private val KEY_MESSAGE = "message"
    private val KEY_VERSION = "version"
    private val KEY_FORCE = "isforce"
    var dialogView: View? = null
    private val getAnimationStyle = AnimAction.ANIM_IOS//进入、退出动画
    /**
     * Integer division, computed once per instance: a 1080px width gives 1080 / 5 * 4 = 864.
     */
    private val getWidth: Int = ScreenUtils.getAppScreenWidth() / 5 * 4//宽度
    private val getHeight: Int = ScreenUtils.getAppScreenHeight() / 5 * 3//高度
    private val getGravity = Gravity.CENTER//位置

    override fun getTheme(): Int {
        return R.style.alertDialog
    }

    companion object {
        fun newInstance(message: String, version: String, isForce: Boolean): UpDateDialog {
            val fragment = UpDateDialog()
            val bundle = Bundle()
            // Literal keys match KEY_MESSAGE, KEY_VERSION and KEY_FORCE.
            bundle.putString("message", message)
            bundle.putString("version", version)
            bundle.putBoolean("isforce", isForce)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /** 配置空白视图，若createContentView创建了实际视图对象，则按照创建的实际视图显示，否则使用layoutId */
        dialogView = createContentView() ?: inflater.inflate(layoutId, container, false)
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null savedInstanceState means first creation, so values come from the arguments;
        // otherwise the saved copies are restored.
        if (savedInstanceState == null) {
            arguments?.let {
                onInitInstance(it)
            }
        } else {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                setWindowAnimations(getAnimationStyle)
                setLayout(getWidth, getHeight)
                setGravity(getGravity)
            }
        }
    }

    //Fragment重建附加此方法
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MESSAGE, message)
        outState.putString(KEY_VERSION, version)
        outState.putBoolean(KEY_FORCE, isforce)
    }

    /**
     * 初始化Dialog数据
     */
    private fun onInitInstance(arguments: Bundle) {
        message = arguments.getString(KEY_MESSAGE)
        version = arguments.getString(KEY_VERSION)
        isforce = arguments.getBoolean(KEY_FORCE)
    }

    private fun onRestoreInstanceState(bundle: Bundle?) {
        message = bundle?.getString(KEY_MESSAGE)
        version = bundle?.getString(KEY_VERSION)
        // The throw is reached only for a null bundle, and onCreate passes a non-null one; a
        // missing key reads as false.
        isforce = bundle?.getBoolean(KEY_FORCE) ?: throw NullPointerException()
    }

    interface OnUpdateClickListener {
        /**
         * 确认选择
         */
        fun onConfirm(dateDialog: UpDateDialog)
    }

    fun setOnUpdateListener(onUpdateClickListener: OnUpdateClickListener) {
        updateListener = onUpdateClickListener
    }


    fun initView() {
        // The view!! calls rely on initView being called from onViewCreated, after onCreateView
        // has returned the view.
        view!!.findViewById<TextView>(R.id.tvMessage).text = message
        view!!.findViewById<TextView>(R.id.tvVersion).text = version

        view!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        view!!.findViewById<TextView>(R.id.tvConfirm).setOnClickListener { updateListener?.onConfirm(this) }
        view!!.findViewById<TextView>(R.id.tvCancel).visibility = if (isforce) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.tvConfirm).setBackgroundResource(if (isforce) R.drawable.esmine_update_force_bg else R.drawable.esmine_update_enforce_bg)
        // With isforce true, back press and touches outside can't dismiss the dialog.
        isCancelable = !isforce
    }


    fun createContentView(): View? = null


    class Builder {
        private var message: String? = null
        private var version: String? = null
        private var isForce = false

        fun setMessage(message:String) : Builder{
            this.message = message
            return this
        }

        fun setVersion(version:String):Builder{
            this.version = version
            return this
        }

        fun setIsForce(isForce:Boolean):Builder{
            this.isForce = isForce
            return this
        }

        /**
         * 构建Dialog
         * @return UpDateDialog
         */
        fun build(): UpDateDialog {
            // A message or version that was never set is passed on as an empty string.
            return newInstance(message?:"",version?:"",isForce)
        }
    }

}
