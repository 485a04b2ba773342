/*
 * Shows a list of VillageAsset rows, each with a serial number, village name, village code and a
 * checkbox. When the user taps a checkbox, the adapter adds or removes that village's name and
 * code in two parallel lists and passes both whole lists to the SubcenterNewActivity through
 * onTestNameChanged. A separate checked-change listener writes the tick state back into the
 * VillageAsset, and rebinding uses that state, so recycled rows show the right tick. Rows fade in
 * the first time their position is bound.
 */
package tallavan.HealthGIS.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import tallavan.HealthGIS.R;
import tallavan.HealthGIS.SubcenterNewActivity;

public class TestRecyclerViewAdapter extends RecyclerView.Adapter<TestRecyclerViewAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * The caller's list is kept by reference, not copied; tick state is stored on its elements
     * through setSelected.
     */
    private final List<VillageAsset> mData;
    public ArrayList<String> selectedlabname;
    public ArrayList<String> selectedvalues;
    /**
     * Names and codes are added and removed in pairs by the checkbox click handler, so the two
     * lists stay index-aligned in tick order.
     */
    public ArrayList<String> selectedtest;
    public ArrayList<String> selectedtestid;
    public ArrayList<Integer> integersvalues;
    SubcenterNewActivity testListener;
    /**
     * Highest position animated so far; starting at -1 lets row 0 animate on its first bind.
     */
    private int lastposition = -1;

    String samplety;

    /**
     * Overwritten on each onCreateViewHolder call, so these hold only the most recently created
     * row.
     */
    View view, view1;
    MyViewHolder viewHolder;
    RequestOptions option;

    public TestRecyclerViewAdapter(Context context, List<VillageAsset> mData, SubcenterNewActivity testListener) {
        mContext = context;
        this.mData = mData;
        selectedlabname = new ArrayList<>();
        selectedvalues = new ArrayList<>();
        selectedtest = new ArrayList<>();
        selectedtestid = new ArrayList<>();
        integersvalues = new ArrayList<>();
        this.testListener = testListener;
        // Request options for Glide
        option = new RequestOptions().centerCrop().placeholder(R.drawable.loading_shape)
                .error(R.drawable.loading_shape);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.test_item_row, parent, false);

        viewHolder = new MyViewHolder(view);
        viewHolder.view_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return viewHolder;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        mData.get(position);
        // Detaching the previous listener first stops the setChecked call below from firing a
        // listener left over from an earlier bind of this recycled holder and writing into mData.
        holder.checkBox1.setOnCheckedChangeListener(null);
        holder.tv_srno.setText(" " + mData.get(position).getSrno() + ".");
        holder.tv_villagename.setText("" + mData.get(position).getVillage_name());
        holder.tv_villagecode.setText("" + mData.get(position).getVillage_code());
        // Restores the tick from the model, not from whatever the recycled view last showed.
        holder.checkBox1.setChecked(mData.get(position).isSelected());
        // A click listener fires only on user taps, not on setChecked, so the selection lists
        // change only when the user acts.
        holder.checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox1.isChecked()) {
                    // position is the value captured at bind time, so the handler reads the
                    // element that was at that index when the row was bound.
                    selectedtest.add(mData.get(position).getVillage_name());
                    selectedtestid.add(mData.get(position).getVillage_code());
                } else {
                    selectedtest.remove(mData.get(position).getVillage_name());
                    selectedtestid.remove(mData.get(position).getVillage_code());
                }
                // Sends both whole lists after each change: ticking A and then B gives names [A,
                // B] and their codes; unticking A afterwards leaves [B].
                testListener.onTestNameChanged(selectedtest, selectedtestid);
            }
        });

        holder.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Looks up the index when the event fires, not the one captured at bind time.
                mData.get(holder.getAdapterPosition()).setSelected(isChecked);

            }
        });

        holder.tv_villagename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Animates only positions beyond the highest already shown: once rows 0 to 7 have
        // appeared, binding row 3 again while scrolling back skips the fade.
        if (lastposition < position) {
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), android.R.anim.fade_in);
            holder.itemView.setAnimation(animation);
            lastposition = position;

        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_category, tv_episode1, tv_testid, tvlabid, tvlabname;
        LinearLayout view_container;
        TextView tv_srno, tv_villagename, tv_villagecode;
        CheckBox checkBox1;

        public MyViewHolder(View itemView) {
            super(itemView);

            view_container = itemView.findViewById(R.id.container);
            tv_srno = itemView.findViewById(R.id.tvsrno);
            tv_villagename = itemView.findViewById(R.id.tvillagename);

            tv_villagecode = itemView.findViewById(R.id.tvvillagecode);
            checkBox1 = itemView.findViewById(R.id.cbvillage);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller show up in the adapter.
     */
    public List<String> listofselectedactivities() {
        return selectedvalues;
    }

    /**
     * Returns the row most recently inflated by onCreateViewHolder, or null before any row has
     * been created.
     */
    public View getView() {
        return view;
    }

}
