/*
 * A BaseHost subclass with no fields, so it carries no data beyond its type.
 */
package app.moment.bean

import base.BaseHost

class MomentPlaceholder : BaseHost()
