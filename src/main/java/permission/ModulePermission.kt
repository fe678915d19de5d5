/*
 * A module permission as the permission store's module requests take it: a module item.
 */
package permission

import permission.module.ModulePermissionItem

interface ModulePermission : ModulePermissionItem
