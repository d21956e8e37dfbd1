package ai.ling.luka.app.repo.entity

//section名字、book出版社
data class Book(val name:String,val press:String)
