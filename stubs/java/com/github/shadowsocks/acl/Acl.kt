// Stand-in for shadowsocks' routing rule (ACL) files.
package com.github.shadowsocks.acl

import android.content.Context
import com.github.shadowsocks.Core
import java.io.File

object Acl {
    fun getFile(name: String, context: Context = Core.deviceStorage) = File(context.noBackupFilesDir, "$name.acl")
}
