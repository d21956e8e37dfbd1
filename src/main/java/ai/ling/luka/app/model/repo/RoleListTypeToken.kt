/*
 * Gson TypeToken for the generic type ArrayList<RoleEntity>.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.model.entity.ui.RoleEntity
import com.google.gson.reflect.TypeToken

class RoleListTypeToken internal constructor() : TypeToken<ArrayList<RoleEntity>>()
