/*
 * Shows effect resources as RecyclerView rows, each with a 100×100 icon, a label, a drag handle
 * and a delete button that is visible only for online items. A tap on a row reports the position
 * to an EffectActionListener, stores it in selectedPosition and rebinds every row. Each touch on
 * the handle reports a drag start for that holder. Delete removes the item's downloaded folder,
 * sets its preference entry in the category's preference file to "0", and removes the item from
 * the list passed to the constructor, so the caller's list changes as well.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.setting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.res.PlusEffectRes;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.ResourceCategory;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.io.File;
import java.util.List;

public class EffectListAdapter extends RecyclerView.Adapter<EffectListAdapter.EffectViewHolder> {
    private Context context;
    private List<ResourceItem2> items;
    private EffectActionListener listener;
    /**
     * -1 means no row has been tapped yet. Each tap stores the tapped row's layout position here.
     */
    private int selectedPosition=-1;
    /**
     * Its getName2() names the preference file in which a deleted item's entry is set to "0".
     */
    private ResourceCategory resourceSettings;

    /**
     * The list reference is kept rather than copied, so deletions made by the holders remove
     * elements from the caller's list.
     */
    public EffectListAdapter(Context context, List<ResourceItem2> items,ResourceCategory resourceSettings) {
        this.context = context;
        this.items = items;
        this.resourceSettings=resourceSettings;
    }


    /**
     * attachToRoot is false because RecyclerView attaches row views itself. The parent is passed
     * only so the row's layout params are resolved against it.
     */
    public EffectViewHolder createHolder(ViewGroup parent, int viewType){
        return new EffectViewHolder(LayoutInflater.from(context).inflate(R.layout.sl_view_adapteritem_settingeffectlist_plus, parent, false));
    }


    /**
     * The holder receives the whole list and looks up the element at position itself.
     */
    public void bindHolder(EffectViewHolder holder, int position){
        holder.bind(items,position);
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so after a delete it has already dropped by one when
        // notifyItemRemoved is sent.
        return items.size();
    }

    public void setListener(EffectActionListener listener) {
        this.listener = listener;
    }

    public interface EffectActionListener {
        void onItemClicked(int position);
        /**
         * isDrap is passed as true on every touch event the handle receives, along with the
         * holder, so the caller can start dragging that row.
         */
        void onDragStarted(boolean isDrap,EffectViewHolder holder);
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        View bottomLine;
        View dragHandle;
        View deleteButton;

        /**
         * All three listeners are attached once per holder and read getAdapterPosition only when
         * fired, so they follow the row after moves and removals.
         */
        public EffectViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.img_main);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            dragHandle = itemView.findViewById(R.id.btn_drag);
            deleteButton = itemView.findViewById(R.id.btn_delete);

            dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    listener.onDragStarted(true, EffectViewHolder.this);
                    // Returning false leaves the event unconsumed, so the handle's own touch
                    // handling still runs after the listener is notified.
                    return false;
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or before a pending data
                    // change is laid out. The click is ignored then.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ResourceItem2 item = items.get(position);

                    PlusEffectRes settingItemBean=(PlusEffectRes)item;
                    // The key joins group name and item name with no separator, for example group
                    // "Retro" and name "fade" give "Retrofade".
                    String key=settingItemBean.getGroupName()+item.getName();
                    if(item instanceof PlusEffectRes){
                        // This removes the item's downloaded folder and everything in it. A null
                        // path returns at once inside deleteFile.
                        deleteFile(settingItemBean.getOlFilePath());

                        String value=PreferenceUtils.getString(context,resourceSettings.getName2(),key);
                        // The entry is overwritten only if one already exists, so no key is
                        // created for items that were never recorded.
                        if(value!=null){
                            PreferenceUtils.putString(context,resourceSettings.getName2(),key,"0");
                        }

                    }

                    // The element is removed from the backing list before RecyclerView is
                    // notified, so the removal animation sees the new count.
                    items.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(getAdapterPosition());
                    }
                    // The layout position is recorded, then notifyDataSetChanged rebinds every
                    // visible row.
                    selectedPosition = EffectViewHolder.this.getLayoutPosition();
                    notifyDataSetChanged();
                }
            });

        }

        /**
         * Both asset and online icons are loaded through BitmapLoader by icon file name and scaled
         * to 100×100. Any other icon type leaves the bitmap that a recycled view already shows.
         * The label is the show text whenever the name is non-null.
         */
        public void bind(List<ResourceItem2> effects,int index) {
            ResourceItem2 effect = effects.get(index);
            if (effect != null) {
                if (effect.getIconType() == ResourceItem2.IconType.ASSERT) {
                    Bitmap icon = BitmapScaler.resize(BitmapLoader.loadBitmap(context,effect.getIconFileName()),100,100);
                    iconView.setImageBitmap(icon);
                }else if (effect.getIconType() == ResourceItem2.IconType.ONLINE) {
                    Bitmap icon = BitmapScaler.resize(BitmapLoader.loadBitmap(context,effect.getIconFileName()),100,100);
                    iconView.setImageBitmap(icon);
                }
                if (effect.getName() != null) {
                    nameView.setText(""+effect.getShowText());
                } else {
                    nameView.setText("");
                }
            }

            // INVISIBLE rather than GONE keeps the button's space, so rows with and without a
            // delete button stay aligned.
            if(effect.getIconType() == ResourceItem2.IconType.ONLINE){
                deleteButton.setVisibility(View.VISIBLE);
            }else{
                deleteButton.setVisibility(View.INVISIBLE);
            }

        }


    }




    /**
     * The folder is emptied first because File.delete removes only empty directories. Exceptions
     * are printed and not rethrown.
     */
    private static void deleteFile(String folderPath) {
        if (folderPath == null) return;
        try {
            deleteContents(folderPath); //  清空此文件夹
            java.io.File myFilePath = new java.io.File(folderPath);
            myFilePath.delete(); // 删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This returns false for a missing path or a non-directory. Otherwise it deletes each file,
     * recurses into each subfolder and removes it. It returns true only if at least one subfolder
     * was found, whatever the deletes achieved, so a folder holding only files yields false even
     * after its files are gone.
     */
    private static boolean deleteContents(String path) {
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }
        boolean isSuccess = false;
        String[] names = dir.list();
        for (int i = 0; i < names.length; i++) {
            File child;
            // This avoids a doubled separator: "/a/b/" + "x" and "/a/b" + "/" + "x" both give
            // "/a/b/x".
            if (path.endsWith(File.separator)) {
                child = new File(path + names[i]);
            } else {
                child = new File(path + File.separator + names[i]);
            }
            if (child.isFile()) {
                child.delete();
            }

            // 如果是文件夹
            if (child.isDirectory()) {
                deleteContents(path + "/" + names[i]);// 删除此目录下的文件
                // Once its contents have been removed, deleteFile deletes the subfolder itself.
                deleteFile(path + "/" + names[i]);// 删除目录
                isSuccess = true;
            }
        }
        return isSuccess;
    }
}
