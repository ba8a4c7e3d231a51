/*
 * Shows ServerManager.serverList in a vertical RecyclerView through ServerAdapter and sets
 * RESULT_OK once the adapter reports a row click. The back control only finishes the screen. If no
 * click is reported, the result keeps the Activity default, RESULT_CANCELED.
 */
package com.galteria.cloudapp.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.galteria.cloudapp.databinding.ActivityServerBinding
import com.galteria.cloudapp.ui.ServerAdapter
import com.galteria.cloudapp.vpn.ServerManager

class ServerActivity : BaseActivity<ActivityServerBinding>() {
    override val bind by lazy { ActivityServerBinding.inflate(layoutInflater) }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        bind.seRecycler.layoutManager = LinearLayoutManager(this)
        // The adapter is given the shared list itself, not a copy, so each row is drawn from
        // whatever selected flags ServerManager holds at bind time.
        bind.seRecycler.adapter = ServerAdapter(ServerManager.serverList).apply {
            // A pick refreshes every row's radio and tells MainActivity a server was chosen.
            itemClickListener = {
                notifyDataSetChanged()
                setResult(RESULT_OK)
            }
        }
    }

    override fun initListener() {
        bind.seReturn.setOnClickListener {
            finish()
        }
    }
}
