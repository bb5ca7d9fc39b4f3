/*
 * A StickerView whose listener receives it typed as Sticker_V. setOperationListener wraps the
 * given listener in a base listener that forwards each call, passing this view in place of the
 * StickerView argument. Its parameter has a different type, so it overloads the base setter
 * instead of overriding it.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Sticker;

import android.content.Context;

/**
 * The second sticker kind: a StickerView whose listener receives it as a Sticker_V.
 */
public class Sticker_V extends StickerView {

    public Sticker_V(Context context) {
        super(context);
    }

    public void setOperationListener(final OperationListener operationListener) {
        super.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                operationListener.onDeleteClick();
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Sends this view, which is the same object the base class passes, under the
                // subclass type.
                operationListener.onEdit(Sticker_V.this);
            }

            @Override
            public void onTop(StickerView stickerView) {
                operationListener.onTop(Sticker_V.this);
            }
        });
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(Sticker_V stickerView);

        void onTop(Sticker_V stickerView);
    }
}
