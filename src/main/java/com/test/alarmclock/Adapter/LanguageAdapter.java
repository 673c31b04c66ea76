/*
 * Lists languages, each with a flag and a name. The row at selectedIndex is highlighted with a
 * checked background, check icon and theme text colour, while other rows get the plain style. No
 * constructor is declared, so context and languages must be assigned before the list is attached.
 * Row clicks go to an ActionClickListener built with mode 2 and the holder.
 */
package com.test.alarmclock.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Model.LanguageModel;
import com.test.alarmclock.R;
import com.test.alarmclock.databinding.ItemLanguageBinding;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SendLang listener;
    public Context context;
    public ArrayList<LanguageModel> languages;
    /**
     * Starts at 0, so the first language appears selected until this value changes.
     */
    public int selectedIndex = 0;

    // Callback for the selected language
    public interface SendLang {
        public void onLanguageSelected(String lang);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        return new LanguageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates LanguageHolder, so this check passes for every row
        // it builds.
        if (holder instanceof LanguageHolder) {
            LanguageModel language = languages.get(position);
            LanguageHolder viewHolder = (LanguageHolder) holder;

            ItemLanguageBinding itemView = viewHolder.binding;

            itemView.flagImage.setImageResource(language.flagIcon);
            itemView.nameText.setText(language.language);

            // Both branches set all three properties, so a recycled row never keeps the previous
            // row's highlighted look.
            if (selectedIndex == position) {
                itemView.itemContainer.setBackground(context.getResources().getDrawable(R.drawable.item_checked_drawable));
                itemView.checkImage.setImageResource(R.drawable.ic_check_select);
                itemView.nameText.setTextColor(context.getColor(R.color.theme_color));
            } else {
                itemView.itemContainer.setBackground(context.getResources().getDrawable(R.drawable.item_drawable));
                itemView.checkImage.setImageResource(R.drawable.ic_check_un_select);
                itemView.nameText.setTextColor(context.getColor(R.color.black));
            }

            ActionClickListener applyClickListener = new ActionClickListener(this, position, holder, 2);
            holder.itemView.setOnClickListener(applyClickListener);

        }
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class LanguageHolder extends RecyclerView.ViewHolder{

        public ItemLanguageBinding binding;
        public LanguageHolder(@NonNull View itemView) {
            super(itemView);
            // Binding once per holder lets each bind reuse the looked-up child views.
            binding=ItemLanguageBinding.bind(itemView);
        }
    }
}
