/*
 * Website and hotline are read from app strings at construction; sns and agreements start empty.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import account.SnsEntity

class AboutWuLingEntity{
     var officialWebsite = getAppString(R.string.about_wu_ling_official_website)?:""
     /**
      * Hyphens become spaces, so "400-820-1234" reads "400 820 1234".
      */
     var hotLineNumber =  getAppString(R.string.official_hot_line_number).replace("-", " ")
    var sns : MutableList<SnsEntity> = ArrayList()
    var serviceAgreement =""
    var privacyAgreement = ""
}
