/*
 * Fills the refresh container with a RecyclerView created in the constructor. The list is laid out
 * vertically by a LinearLayoutManager and sized to match the parent. Adapter, layout manager and
 * divider calls are forwarded to it.
 */
package com.obraro.base.widget.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 内容为 RecyclerView 的刷新容器
 */
public class SwipeRecyclerViewLayout extends SwipeLayout {

    private final RecyclerView rv;

    public SwipeRecyclerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Added as the content child; calling setContentView afterwards removes this list along
        // with every other child.
        addView(rv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public RecyclerView getRv() {
        return rv;
    }

    @Nullable
    public BaseQuickAdapter<?, ?> getRvAdapter() {
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // An adapter of any other type, or no adapter at all, yields null.
        return adapter instanceof BaseQuickAdapter ? (BaseQuickAdapter<?, ?>) adapter : null;
    }

    @Nullable
    public BaseQuickAdapter<?, ?> getAdapter() {
        return getRvAdapter();
    }

    public void setAdapter(@Nullable BaseQuickAdapter<?, ?> adapter) {
        rv.setAdapter(adapter);
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return rv.getLayoutManager();
    }

    /**
     * Replaces the vertical LinearLayoutManager set in the constructor.
     */
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        rv.setLayoutManager(layoutManager);
    }

    /**
     * 列表项之间添加默认的分割线
     */
    public void addItemDecoration() {
        // Each call adds another divider decoration, so calling it twice draws dividers twice.
        rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }
}
