package ai.ling.luka.app.unit.home

// HomeFragment.onDrawerBtnClick 的默认值，不做任何事
internal val HomeFragmentOnDrawerBtnClick: () -> Unit = { }
