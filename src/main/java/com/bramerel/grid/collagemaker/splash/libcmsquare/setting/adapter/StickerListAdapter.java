/*
 * Lists sticker groups in RecyclerView rows, each with an icon taken from the group's own icon or
 * its first sticker, a title, a drag handle and a delete button that is visible for online groups.
 * A tap passes the position and the group to a StickerActionListener, then records the selection
 * and rebinds all rows. Each touch on the handle reports a drag start for that holder. Delete
 * empties the group's label folder, also clears store packs from StickerCache2, resets the group's
 * preference entry to "0", and removes the group from the caller's list.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.setting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcmsquare.res.GroupResource;
import com.bramerel.grid.collagemaker.splash.libcmsquare.res.ResourceCategory;
import com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar.StickerBarModel;
import com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar.StickerItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerCache2;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.io.File;
import java.util.List;

public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.StickerViewHolder> {
    private Context context;
    private List<GroupResource> items;
    private StickerActionListener listener;
    /**
     * -1 means no row has been tapped yet. Each tap stores the tapped adapter position here.
     */
    private int selectedPosition=-1;
    /**
     * Its getName2() names the preference file that holds one entry per group, keyed by group
     * name.
     */
    private ResourceCategory resourceSettings;

    /**
     * The list is shared with the caller. Deleting a row removes the group from this same list.
     */
    public StickerListAdapter(Context context, List<GroupResource> items,ResourceCategory resourceSettings) {
        this.context = context;
        this.items = items;
        this.resourceSettings=resourceSettings;
    }


    public StickerViewHolder createHolder(ViewGroup parent, int viewType){
        // The row is inflated without attaching it to parent, because RecyclerView attaches row
        // views itself.
        return new StickerViewHolder(LayoutInflater.from(context).inflate(R.layout.sl_view_adapteritem_settinglist_plus, parent, false));
    }


    public void bindHolder(StickerViewHolder holder, int position){
        holder.bind(items,position);
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        // The count tracks the live list, which delete shrinks before notifyItemRemoved is called.
        return items.size();
    }

    public void setListener(StickerActionListener listener) {
        this.listener = listener;
    }

    public interface StickerActionListener {
        void onItemClicked(int position, ResourceItem2 item);
        /**
         * isDrap is passed as true on every touch event on the handle, together with the holder to
         * drag.
         */
        void onDragStarted(boolean isDrap,StickerViewHolder holder);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        View bottomLine;
        View dragHandle;
        View deleteButton;

        /**
         * Listeners are set once per holder and read getAdapterPosition when fired, so they act on
         * the row's current position.
         */
        public StickerViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.img_main);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            dragHandle = itemView.findViewById(R.id.btn_drag);
            deleteButton = itemView.findViewById(R.id.btn_delete);

            dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    listener.onDragStarted(true,StickerViewHolder.this);
                    // The touch is not consumed, so the handle's default handling still receives
                    // it.
                    return false;
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Negative positions, including NO_POSITION, end the click here.
                    if(position < 0 || position > items.size()) return;

                    GroupResource stickerBarModel = items.get(position);
                    // Unlike the effect list, the key is the group name alone.
                    String key=stickerBarModel.getName();

                    // The label is used as a folder path. deleteContents removes the files and
                    // subfolders inside it but not the folder itself, and it does nothing if the
                    // path is not a directory.
                    deleteContents(stickerBarModel.getLabel());
                    if (isStorePack(stickerBarModel)) {
                        // as the sticker store drops a pack: its zip, icon, folder and config entry
                        new StickerCache2(context).refresh(key);
                    }

                    // The entry is set to "0" only if it already exists, so no new key is written.
                    String value=PreferenceUtils.getString(context,resourceSettings.getName2(),key);
                    if(value!=null){
                        PreferenceUtils.putString(context,resourceSettings.getName2(),key, "0");
                    }

                    // The list is changed first and RecyclerView is told second, so the count it
                    // reads afterwards already matches.
                    items.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // The position is checked before it is used for the list lookup and the
                    // selection.
                    if (position == RecyclerView.NO_POSITION) return;
                    if (listener != null) {
                        listener.onItemClicked(position, items.get(position));
                    }

                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });

        }

        /**
         * A null group, or a group whose child list is null or empty, returns at once. The
         * recycled row then keeps its previous icon, text and delete-button visibility.
         */
        public void bind(List<GroupResource> groups,int index) {

            GroupResource group = groups.get(index);

            if(group == null || group.getChildren() == null || group.getChildren().size() <= 0) return;

            if (group != null) {
                if(group instanceof StickerBarModel){
                    // Only the first child is read, as a StickerItem, and its image type decides
                    // how the group icon is loaded.
                    StickerItem childFirst =(StickerItem)group.getChildren().get(0);
                    if(childFirst.getImageType()== ResourceItem2.IconType.ASSERT){
                        // Asset icons go through BitmapLoader with the group's icon name, falling
                        // back to the first sticker's image, and are scaled to 100×100.
                        Bitmap icon = BitmapScaler.resize(group.getIconFileName()!=null ? BitmapLoader.loadBitmap(context,group.getIconFileName()) : BitmapLoader.loadBitmap(context,childFirst.getImageFileName()),100,100);
                        iconView.setImageBitmap(icon);
                    }else if(childFirst.getImageType()== ResourceItem2.IconType.ONLINE){
                        // Online icons are file paths decoded with BitmapFactory.decodeFile, again
                        // preferring the group icon over the first sticker.
                        Bitmap icon = BitmapScaler.resize(group.getIconFileName()!=null ? BitmapFactory.decodeFile(group.getIconFileName()) : BitmapFactory.decodeFile(childFirst.getImageFileName()),100,100);
                        iconView.setImageBitmap(icon);
                    }
                    if (group.getSource() == GroupResource.ResourceSource.ONLINE) {
                        // Online group titles come from the "group_names" preferences keyed by
                        // group name, and are blank when none is stored; a sticker store pack is
                        // named as in the store's config, as its folder "<name>_material" is.
                        String showText = isStorePack(group) ? group.getName() : PreferenceUtils.getString(context,"group_names",group.getName());
                        if(showText!=null){
                            nameView.setText(showText);
                        }else{
                            nameView.setText("");
                        }

                    }else{
                        // Groups from other sources show their name directly, or an empty string
                        // when it is null.
                        if (group.getName() != null) {
                            nameView.setText(""+group.getName());
                        } else {
                            nameView.setText("");
                        }
                    }
                }else {
                    // Groups that are not a StickerBarModel show the loaded icon without scaling
                    // and use getShowText as the label.
                    if (group.getIconType() == ResourceItem2.IconType.ASSERT) {
                        Bitmap icon = BitmapLoader.loadBitmap(context,group.getIconFileName());
                        iconView.setImageBitmap(icon);
                    }else if (group.getIconType() == ResourceItem2.IconType.ONLINE) {
                        Bitmap icon = BitmapLoader.loadBitmap(context,group.getIconFileName());
                        iconView.setImageBitmap(icon);
                    }
                    if (group.getName() != null) {
                        nameView.setText(""+group.getShowText());
                    } else {
                        nameView.setText("");
                    }
                }


            }

            // The delete button depends on the group's source, not on its icon type.
            if( group.getSource() == GroupResource.ResourceSource.ONLINE){
                deleteButton.setVisibility(View.VISIBLE);
            }else{
                deleteButton.setVisibility(View.INVISIBLE);
            }


        }
    }


    /** A pack of the sticker store, which StickerDataSource lists from the store's folder. */
    private boolean isStorePack(GroupResource group) {
        // This is a plain string prefix test on the label path, so any folder whose path starts
        // with the store directory counts as a store pack.
        return group.getLabel().startsWith(StickerCache2.getStickerDir(context));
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
     * This returns false for a missing path or a non-directory, and otherwise true only if a
     * subfolder was met. A folder holding only files returns false even though its files are
     * deleted.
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
            // The check keeps a single separator whether or not the path already ends with one.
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
                // After its contents are gone, deleteFile deletes the subfolder itself.
                deleteFile(path + "/" + names[i]);// 删除目录
                isSuccess = true;
            }
        }
        return isSuccess;
    }
}
