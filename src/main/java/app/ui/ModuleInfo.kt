package app.ui

/**
 * Represents module information.
 */
class ModuleInfo(val moduleId:Int, val name:String)
