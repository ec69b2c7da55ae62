/*
 * Hosts a chat screen that hands message display to a ChatHelper and network work to a
 * ChatPresenter. It serves as the presenter's ChatView and the helper's ChatUiListener. onCreate
 * wires the helper to the layout views and a welcome message, then lets the presenter log the
 * visit and request suggestions. Typed questions reach findResponse and are sent only when
 * isPremium() is true. Choices from the attachment sheet go through askQuestion back into the
 * helper.
 */
package com.melvoto.diary.Lastest.Activity.Chat

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import com.melvoto.diary.Lastest.UI.BottomSheet.AttachmentBottomSheet
import com.melvoto.diary.Lastest.UI.BottomSheet.AttachmentListener
import chatui.ChatHelper
import chatui.ChatUiListener
import com.melvoto.diary.R
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import app.databinding.ChatActivityBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ChatActivity : BaseThemeActivity(), ChatPresenter.ChatView, ChatUiListener, AttachmentListener {
    private val TAG = ChatActivity::class.simpleName

    private lateinit var binding: ChatActivityBinding

    /**
     * Koin resolves this lazily and passes this activity as the presenter's view, so the presenter
     * calls back into the ChatView methods below.
     */
    private val presenter: ChatPresenter by inject { parametersOf(this) }
    private val chatHelper: ChatHelper = ChatHelper()

    /**
     * Kept so askQuestion can dismiss the sheet once a suggestion is chosen; it stays null until
     * addAttachment first finds suggestions.
     */
    var bottomSheetDialog: AttachmentBottomSheet? = null

    private fun replySubscribeToPremium() {
        responseDaybookBot(getString(R.string.subscribe_premium_chat_unlock))
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    override fun addAttachment() {
        // The presenter's list fills only after a suggestion request succeeds. A tap before that,
        // or after a failed request, shows the toast instead of an empty sheet.
        if (presenter.getSuggestions().size > 0) {
            presenter.logOpenAttachment(this)
            bottomSheetDialog = AttachmentBottomSheet(this, presenter.getSuggestions())
            bottomSheetDialog?.show(supportFragmentManager, "Chat-Bottom")
        } else {
            Toast.makeText(this, getString(R.string.please_try_again_later), Toast.LENGTH_LONG).show()
        }
    }

    override fun askQuestion(text: String) {
        presenter.logQuestionFromAttachment(this)
        chatHelper.askQuestion(text)
        bottomSheetDialog?.dismiss()
    }

    override fun failedDaybookBot() {
        responseDaybookBot(getString(R.string.request_failed_try_again_later))
    }

    override fun failedDaybookBotNoInternet() {
        responseDaybookBot(getString(R.string.no_internet_make_sure_connected))
    }

    /**
     * For non-premium users no request is sent. They get the subscribe text as a bot reply, an
     * analytics event and the premium page.
     */
    override fun findResponse(question: String) {
        if (isPremium()) {
            presenter.request(this, question)
        } else {
            replySubscribeToPremium()
            presenter.logPremiumMessage(this)
            showPremiumPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupActionBar()
        chatHelper.setUiListener(this)
        chatHelper.setMessageInput(findViewById(R.id.input))
        chatHelper.setMessagesList(findViewById(R.id.messagesList))
        chatHelper.setRecyclerView(findViewById(R.id.recyclerView))
        chatHelper.setup(
            this,
            R.layout.item_chatbot_welcome,
            R.layout.item_chatbot_suggestions,
            R.id.tv_chatbot_suggestions,
            R.id.tv_chatbot_welcome,
            presenter.getWelcomeMessage()
        )
        // This runs after the helper setup because suggestion results call showSuggestions on the
        // helper.
        presenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun premiumUser() {
    }

    /**
     * Real answers, both failure texts and the subscribe prompt all end here, so each is shown as
     * a bot reply.
     */
    override fun responseDaybookBot(answer: String) {
        chatHelper.showResponse(answer)
    }

    override fun suggestions(list: ArrayList<String>) {
        chatHelper.showSuggestions(list)
    }
}
