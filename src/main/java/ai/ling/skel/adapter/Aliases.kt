package ai.ling.skel.adapter

/**
 * The older screens' names for the adapter2 list pieces
 */
typealias ViewHolder = adapter2.ItemViewHolder

typealias ItemViewFactory = adapter2.ViewCreator
