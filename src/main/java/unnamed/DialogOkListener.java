/*
 * An OK-button listener for a dialog built for a web page's JS prompt; it keeps an H5PayActivity.a
 * instance and the prompt's JsPromptResult given at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import com.alipay.sdk.app.H5PayActivity;
import com.edog.ELibrary;

/**
 * 网页JS Prompt在代码里边生成dialog时，dialog确定按钮的处理事件。
 */
public final class DialogOkListener implements android.content.DialogInterface.OnClickListener {
    static  {
        ELibrary.getLibrary().i1("MjQx");
    }

    final H5PayActivity.a callback;
    final JsPromptResult jsResult;
    public DialogOkListener(H5PayActivity.a owner, JsPromptResult jsPromptResult)
    {
        super();
        callback = owner;
        jsResult = jsPromptResult;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        
    }
}
