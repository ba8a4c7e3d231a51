// Stand-in for shadowsocks' profile database, kept in memory.
package com.github.shadowsocks.database

object PrivateDatabase {
    object profileDao {
        private val profiles = LinkedHashMap<Long, Profile>()

        fun getById(id: Long) = profiles[id]

        // The next userOrder, or null while there is no profile.
        fun nextOrder() = profiles.values.maxOfOrNull { it.userOrder }?.plus(1)

        // Stores the profile under the next row id and gives that id.
        fun create(profile: Profile): Long {
            val id = (profiles.keys.maxOrNull() ?: 0L) + 1
            profiles[id] = profile
            return id
        }
    }
}
