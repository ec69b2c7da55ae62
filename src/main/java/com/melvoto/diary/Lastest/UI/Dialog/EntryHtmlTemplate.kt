package com.melvoto.diary.Lastest.UI.Dialog

import android.content.Context
import com.melvoto.diary.R

class EntryHtmlTemplate {

    /**
     * fontName is both the CSS family name and the asset file name, so assets/fonts/<fontName>.ttf
     * must exist with exactly that name. body defaults to the preview paragraph; printing passes
     * an entry's title and content instead.
     */
    @JvmOverloads
    fun getText(context: Context, fontName : String, fontSize: Int,
                body: String = "<center>" + context.getString(R.string.my_first_paragraph_print_preview) + "</center>"): String {
        // -webkit-text-size-adjust:none stops the renderer from rescaling text, so the body stays
        // at fontSize pixels.
        return("<!DOCTYPE html>\n" +
                "<html>\n" +
                "\n" +
                "   <head>\n" +
                "       <style>\n" +
                "@font-face {\n" +
                "    font-family: $fontName;\n" +
                "    src: url('file:///android_asset/fonts/$fontName.ttf')\n" +
                "}" +
                "       body {\n" +
                "       -webkit-text-size-adjust:none; font-size: ${fontSize}" +
                "px;\n" +
                "" +
                "       font-family: $fontName;\n" +
                "       display:flex; flex-direction:column; justify-content:center; }\n" +
                "       </style>\n" +
                "       </head>\n" +
                "<body>\n" +
                "\n" +
                body + "\n" +
                "\n" +
                "</body>\n" +
                "</html>")
    }

}
