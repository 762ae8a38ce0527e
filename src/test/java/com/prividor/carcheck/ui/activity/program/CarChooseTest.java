/*
 * Robolectric tests that choose a car on the programming-learn screen by brand, model and year, by
 * VIN or by OE number, and check that a finished choice starts ProgrammingActivity for the
 * expected car id. They sign in, launch screens and wait through the helpers inherited from
 * JobTest. The private helpers at the end read and tap RecyclerView rows. Each of those first
 * idles the main looper, because a row only has a view holder once pending layout work has run.
 * The owner case ends on MyCarActivity instead, and the offline case fills the stored car data
 * itself before relaunching.
 */
package com.prividor.carcheck.ui.activity.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.utils.SystemConfigUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prividor.carcheck.entity.CarAllEntity;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.car.CommonCarBrandInfo;
import com.prividor.carcheck.ui.activity.mine.MyCarActivity;
import com.prividor.carcheck.ui.fragment.prolearn.car.OeFindFragment;
import com.prividor.carcheck.ui.fragment.prolearn.car.VinSearchFragment;
import com.prividor.carcheck.utils.SerializableSpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 6: choosing a vehicle on ProgrammingLearnActivity (brand, model, year; VIN search) and the owner's own car.
 */
public class CarChooseTest extends JobTest {

    @Test
    public void brandModelYearStartsProgramming() {
        signIn("13800000002", "123456");
        ProgrammingLearnActivity learn = launch(ProgrammingLearnActivity.class);
        RecyclerView brands = learn.findViewById(R.id.rvBrandList);
        // The brand list is filled after launch, so the test waits for the row count before
        // reading any row.
        await(() -> brands.getAdapter().getItemCount() == 3);
        assertEquals("奥迪", itemText(brands, 0, R.id.rtvItemName));
        // Position 1 is the second brand; its model list holds exactly one entry, read at position
        // 0 below.
        clickItem(brands, 1);
        RecyclerView models = learn.findViewById(R.id.rvCarTypeList);
        await(() -> models.getAdapter().getItemCount() == 1);
        assertEquals("X5", itemText(models, 0, R.id.rtvItemName));
        clickItem(models, 0);
        RecyclerView years = learn.findViewById(R.id.rvCarYearList);
        await(() -> years.getAdapter().getItemCount() == 1);
        clickItem(years, 0);
        // The selection label joins brand, model and year range with " / ", the range being the
        // start and end years joined by "-".
        assertEquals("宝马 / X5 / 2019-2023", ((TextView) learn.findViewById(R.id.rtvSelectCar)).getText().toString());
        // The chosen year entry is the one with pid c3, which the offline test reaches again from
        // stored data.
        assertProgramming(learn, "c3");
    }

    /** A VIN finds the car whose frame number it starts with, an unknown VIN none; a sensor's OE number finds its car. */
    @Test
    public void vinAndOeSearchFindTheirCar() {
        signIn("13800000002", "123456");
        ProgrammingLearnActivity learn = launch(ProgrammingLearnActivity.class);
        ((ViewPager) learn.findViewById(R.id.vpProLearnPager)).setCurrentItem(1);
        // fragment() picks the VIN search fragment out of the activity's fragments after the pager
        // moved to page 1.
        View vin = fragment(learn, VinSearchFragment.class).getView();
        RecyclerView list = vin.findViewById(R.id.recycler);
        // Before any search the VIN list shows all 4 cars; the search below narrows it to 1.
        await(() -> list.getAdapter().getItemCount() == 4);

        // search() types the key and fires the keyboard search action, which is what starts the
        // query.
        search(vin, "LFV3A28R8J3000002");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Q5", itemText(list, 0, R.id.rtv_item_type));
        clickItem(list, 0);
        // Tapping the single match starts programming for pid c2, so the VIN maps to a different
        // car than the brand path.
        assertProgramming(learn, "c2");

        // A VIN that matches no frame number leaves the list empty; the fragment then shows its
        // empty text instead.
        search(vin, "WDD0000000000000");
        TextView empty = vin.findViewById(R.id.no_network_text);
        await(() -> empty.isShown());
        assertEquals(learn.getString(R.string.http_not_xx), empty.getText().toString());

        ((ViewPager) learn.findViewById(R.id.vpProLearnPager)).setCurrentItem(2);
        View oe = fragment(learn, OeFindFragment.class).getView();
        // On the OE tab the list sits inside the includeLoadRefresh layout, so it is looked up
        // through that container.
        RecyclerView cars = oe.findViewById(R.id.includeLoadRefresh).findViewById(R.id.recycler);
        await(() -> cars.getAdapter().getItemCount() == 4);
        // The OE number narrows the 4 cars to the single one it fits, read back by its type text.
        search(oe, "36106856209");
        await(() -> cars.getAdapter().getItemCount() == 1);
        assertEquals("X5", itemText(cars, 0, R.id.rtv_item_type));
    }

    /** A car owner may only program his own car: another car leads to MyCarActivity, where he binds one by its VIN. */
    @Test
    public void ownerBindsHisCarBeforeProgramming() {
        signIn("13800000001", "123456");
        ProgrammingLearnActivity learn = launch(ProgrammingLearnActivity.class);
        RecyclerView brands = learn.findViewById(R.id.rvBrandList);
        await(() -> brands.getAdapter().getItemCount() == 3);
        // This account is sent down the binding path after picking the third brand's only model
        // and year, rather than starting programming.
        clickItem(brands, 2);
        RecyclerView models = learn.findViewById(R.id.rvCarTypeList);
        await(() -> models.getAdapter().getItemCount() == 1);
        clickItem(models, 0);
        RecyclerView years = learn.findViewById(R.id.rvCarYearList);
        await(() -> years.getAdapter().getItemCount() == 1);
        clickItem(years, 0);
        // Confirming the dialog is what opens MyCarActivity, read next through next().
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm).performClick();

        MyCarActivity myCar = next(learn, MyCarActivity.class);
        View empty = myCar.findViewById(R.id.llEmpty);
        // The empty view shows while the account has no car bound.
        await(() -> empty.getVisibility() == View.VISIBLE);
        click(myCar, R.id.rtvAddNumber);
        ((TextView) myCar.findViewById(R.id.tv_content)).setText("JTMBFREV8JD000004");
        // The first confirm opens the VIN list (rvList); a second confirm after the pause binds
        // the car.
        click(myCar, R.id.tvConfirm);
        await(() -> myCar.findViewById(R.id.rvList) != null);
        idle(600);
        click(myCar, R.id.tvConfirm);
        RecyclerView cars = myCar.findViewById(R.id.recycler);
        await(() -> cars.getAdapter().getItemCount() == 1);
        // The bound car's row prefixes car_frame_tag1 to the brand and model, and the empty view
        // is hidden again.
        assertEquals(myCar.getString(R.string.car_frame_tag1) + "丰田 RAV4", itemText(cars, 0, R.id.tv_item_tag1));
        assertEquals(View.GONE, empty.getVisibility());
    }

    /**
     * Offline, the brands come from the stored car data: none stored gives a hint; stored brands are sorted by
     * initial letter, then pinyin, with those not starting with a letter last.
     */
    @Test
    public void offlineBrandsSortedByLetter() {
        signIn("13800000002", "123456");
        // A null active network makes the activity take its offline path on launch.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        ProgrammingLearnActivity learn = launch(ProgrammingLearnActivity.class);
        // With no stored car data the offline dialog shows car_offline_message3.
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tvMessageMessage);
        assertEquals(learn.getString(R.string.car_offline_message3), hint.getText().toString());

        // One year entry with pid c3, so the offline path ends on the same car id as the online
        // brand path.
        String year = "{'pid':'c3','seriesName':'宝马','name':'X5','factoryDate':'2019','yearTo':'2023','sensor':1}";
        // Five brands are stored, but only one carries a model list, so only that brand can lead
        // on to programming.
        SerializableSpUtils.putCarAllList(new Gson().fromJson("[{'name':'9号'},{'name':'丰田'},{'name':'本田'},{'name':'奥迪'},"
                + "{'name':'宝马','carList':{'X5':[" + year + "]}}]", new TypeToken<List<CarAllEntity>>() { }.getType()));
        // The flag marks offline data as present, so the second launch reads the stored list
        // instead of showing the hint.
        SystemConfigUtil.setExistOfflineData(true);
        learn = launch(ProgrammingLearnActivity.class);
        RecyclerView brands = learn.findViewById(R.id.rvBrandList);
        List<String> names = new ArrayList<>();
        // Names are read from the adapter's data rather than from view holders, so rows not yet
        // laid out still count.
        for (Object brand : ((RecyclerCommonAdapter<?>) brands.getAdapter()).getData()) {
            names.add(((CommonCarBrandInfo) brand).getName());
        }
        // The name starting with a digit comes last, and the rest follow the order of their
        // initial letter and pinyin.
        assertEquals(Arrays.asList("奥迪", "宝马", "本田", "丰田", "9号"), names);
        // After sorting, position 1 holds the brand with the model list, so its model and year
        // lists each have a row at 0.
        clickItem(brands, 1);
        clickItem(learn.findViewById(R.id.rvCarTypeList), 0);
        clickItem(learn.findViewById(R.id.rvCarYearList), 0);
        assertProgramming(learn, "c3");
    }

    /**
     * Sets the search text on the screen's etSearch field and fires IME_ACTION_SEARCH, as the
     * keyboard's search key would.
     */
    private static void search(View screen, String key) {
        TextView input = screen.findViewById(R.id.etSearch);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void assertProgramming(Activity from, String carId) {
        // Reads the next activity the screen started from Robolectric's queue; null there fails
        // the assertion that follows.
        Intent programming = shadowOf(from).getNextStartedActivity();
        assertNotNull(programming);
        assertEquals(ProgrammingActivity.class.getName(), programming.getComponent().getClassName());
        // The carData extra must deserialize to a CarAllYearEntity; its pid identifies the chosen
        // car year.
        assertEquals(carId, ((CarAllYearEntity) programming.getSerializableExtra("carData")).getPid());
    }

    private static <F extends Fragment> F fragment(ProgrammingLearnActivity screen, Class<F> type) {
        // Returns the first fragment of the requested type; with none attached, an AssertionError
        // naming the type fails the test.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String itemText(RecyclerView list, int position, int id) {
        // Reads the text of one view inside the row at the given position, found through holder().
        return ((TextView) holder(list, position).itemView.findViewById(id)).getText().toString();
    }

    private static void clickItem(RecyclerView list, int position) {
        // Idles the main looper after the click so that work posted by the click, such as loading
        // the next list, runs before the caller looks.
        holder(list, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Pending layout must run first: findViewHolderForAdapterPosition returns null for a
        // position not laid out, and that fails with "no item".
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder;
    }
}
