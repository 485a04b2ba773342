/*
 * Declares a callback contract of ten methods that pass lists of strings or integers to a
 * listener; any implementing class must supply all ten, and which of the three onFtkchanged
 * overloads runs depends on the argument types.
 */
package tallavan.HealthGIS.model;

import androidx.collection.ArraySet;

import java.util.ArrayList;
import java.util.List;

public interface TestListener {
    void onTestChanged(List<String> stringList);
    void onTestIDChanged(ArrayList<String> stringList);
    void onTestInteger(List<Integer> integers);
    void onTestNameChanged(List<String> stringList);
    void ftk(ArrayList<String> strings);

    void onTestlabname(ArrayList<String> stringList);
    void onTestselected(ArrayList<String> strings, ArrayList<String> strings1);

    void onFtkchanged(ArrayList<String> ftklist);

    void onFtkchanged(ArrayList<String> ftklist, ArrayList<String> altkid);

    void onFtkchanged(ArraySet<String[]> arraySet);
}
