/*
 * Gives typed access to the four text views of the goods analysis board layout. The inflate
 * overloads inflate the layout and delegate to bind. bind finds each text view by id in a fixed
 * order, returns an instance only when all four exist, and otherwise throws naming the first
 * missing id.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

/** Binding for {@code esstore_layout_goods_analyse_board}. */
public final class EsstoreLayoutGoodsAnalyseBoardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned once in the constructor; bind only ever supplies a non-null view.
     */
    @NonNull
    public final TextView tvBoardBottomNum;

    @NonNull
    public final TextView tvBoardBottomTitle;

    @NonNull
    public final TextView tvBoardNum;

    @NonNull
    public final TextView tvBoardTitle;

    private EsstoreLayoutGoodsAnalyseBoardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvBoardBottomNum,
            @NonNull TextView tvBoardBottomTitle,
            @NonNull TextView tvBoardNum,
            @NonNull TextView tvBoardTitle) {
        this.rootView = rootView;
        this.tvBoardBottomNum = tvBoardBottomNum;
        this.tvBoardBottomTitle = tvBoardBottomTitle;
        this.tvBoardNum = tvBoardNum;
        this.tvBoardTitle = tvBoardTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsstoreLayoutGoodsAnalyseBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, leaving the caller to add the
        // root wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsstoreLayoutGoodsAnalyseBoardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, so the returned view is always the
        // inflated root, which bind needs.
        View root = inflater.inflate(R.layout.esstore_layout_goods_analyse_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsstoreLayoutGoodsAnalyseBoardBinding bind(@NonNull View rootView) {
        // Lookups stop at the first null; e.g. if tvBoardNum is absent, the two earlier views are
        // found, idx is left at R.id.tvBoardNum, the message names it and tvBoardTitle is never
        // searched.
        int idx = R.id.tvBoardBottomNum;
        TextView tvBoardBottomNum = rootView.findViewById(idx);
        if (tvBoardBottomNum != null) {
            idx = R.id.tvBoardBottomTitle;
            TextView tvBoardBottomTitle = rootView.findViewById(idx);
            if (tvBoardBottomTitle != null) {
                idx = R.id.tvBoardNum;
                TextView tvBoardNum = rootView.findViewById(idx);
                if (tvBoardNum != null) {
                    idx = R.id.tvBoardTitle;
                    TextView tvBoardTitle = rootView.findViewById(idx);
                    if (tvBoardTitle != null) {
                        // The cast expects the root passed to bind to be the layout's
                        // ConstraintLayout root.
                        return new EsstoreLayoutGoodsAnalyseBoardBinding(
                                (ConstraintLayout) rootView,
                                tvBoardBottomNum,
                                tvBoardBottomTitle,
                                tvBoardNum,
                                tvBoardTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with idx naming that view.
        String missingId = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
