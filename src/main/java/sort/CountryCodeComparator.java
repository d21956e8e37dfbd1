/*
 * Orders country codes by sort letter: "@" entries go before all others, "#" entries after all
 * others, and the rest follow String natural order.
 */
package sort;

import ai.ling.luka.app.repo.entity.CountryCodeEntity;

import java.util.Comparator;

public class CountryCodeComparator implements Comparator<CountryCodeEntity> {

    @Override
    public int compare(CountryCodeEntity first, CountryCodeEntity second) {

        // Sort letters must be non-null. Equal letters tie, so "#" against "#" returns 0 before
        // the "#" rule can apply.
        if (first.getSortLetters().equals(second.getSortLetters())) {
            return 0;
        }
        // 判断首字母是否是@
        if ((first.getSortLetters().equals("@")
                || second.getSortLetters().equals("#"))) {
            return -1;
        } else if ((first.getSortLetters().equals("#")
                || second.getSortLetters().equals("@"))) {
            return 1;
        } else {
            return first.getSortLetters().compareTo(second.getSortLetters());
        }
    }

}
