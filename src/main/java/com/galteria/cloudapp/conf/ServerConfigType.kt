/*
 * Gson type token for parsing a JSON array into LocalServer objects.
 */
package com.galteria.cloudapp.conf

import com.google.gson.reflect.TypeToken
import com.galteria.cloudapp.bean.LocalServer

class ServerConfigType : TypeToken<List<LocalServer>>() {
}
