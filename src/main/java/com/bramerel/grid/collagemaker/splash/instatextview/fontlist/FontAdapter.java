/*
 * Feeds a two-column font picker: each row shows the sample text in two typefaces, and tapping a
 * cell applies that font to the attached MW_TextFixedView3 and highlights the cell. The cells of
 * row p map to flat indexes 2p and 2p+1, used in both the typeface list and the loader's resource
 * list. When a row reaches an online resource that has no font file, a FontDownloadTask saves it
 * under the cache's fontcache folder, appends the new Typeface to the list and refreshes the
 * adapter, which can add a row. setTextView must be called before any cell is tapped, because the
 * click listener writes to that view.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.fontlist;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.font.FontListLoader;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView3;
import com.bramerel.grid.collagemaker.splash.instatextview.font.FontResource;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView3;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class FontAdapter extends BaseAdapter {
	/**
	 * Flat index of the highlighted cell. It starts at 0, so the first cell is highlighted; a
	 * value that no cell has, such as -1, highlights none.
	 */
	private int selectedIndex = 0;
	private MW_TextFixedView3 textView;
	/**
	 * Grows when a download finishes, and its size alone sets getCount().
	 */
	private List<Typeface> typefaces; //字体列表ui
	private List<FontResource> fontResources; //所有字体资源list
	private Context context;
	/**
	 * Set in a download's onPreExecute and cleared when its result is handled, so while one
	 * download runs getView starts no other.
	 */
	private boolean loading = false;
	private FontListLoader loader;

	private String sampleText;

	public FontAdapter(Context context) {
		this.context = context;
		typefaces = MWInstaTextView3.getTfList();
		sampleText = com.bramerel.grid.collagemaker.splash.sysutillib.lib.text.SampleTextUtil
				.getSampleText(context.getPackageName());
		loader = new FontListLoader(context);
		loader.load(context);
		fontResources = loader.getFontResources();
	}

	/**
	 * Rows are the typeface count halved and rounded up: 5 typefaces give 2+1 = 3 rows, and the
	 * last row has an empty right cell.
	 */
	@Override
	public int getCount() {
		// 每行显示两个字体
		if(typefaces.size()%2==0){
			return typefaces.size()/2;
		}
		return typefaces.size()/2+1;
	}

	/**
	 * The item is just the row position, not a font.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The tag is the flat index set in getView (2*row or 2*row+1), used for both the
			// resource lookup and the typeface lookup.
			int index = (Integer)v.getTag();
			if(loader.getFontResource(index)!=null){
				FontResource fontResource = loader.getFontResource(index);
				// Bundled fonts come from the typeface list and also record their index on the
				// text drawer; online fonts below set only the typeface.
				if(fontResource.getFontType()== ResourceItem2.IconType.ASSERT){
					textView.setTextTypeface(typefaces.get(index));
					textView.getTextDrawer().setTypefaceIndex(index);
					setSelected(index);
				}else if(fontResource.getFontType()== ResourceItem2.IconType.ONLINE){
					if(fontResource.hasFontFile()){
						Typeface typeface = Typeface.createFromFile(fontResource.getFontPath());
						textView.setTextTypeface(typeface);
						setSelected(index);
					}else{
						// Builds the same path FontDownloadTask writes to, from the last '/' part
						// of the font name: fonts/x.ttf gives cacheDir/fontcache/x.ttf. If no file
						// is there, the tap does nothing.
						String path = context.getCacheDir()+"/fontcache/"+fontResource.getFontName().split("/")[fontResource.getFontName().split("/").length - 1];
						File file = new File(path);
						if(file.exists()) {
							Typeface typeface = Typeface.createFromFile(file.getAbsolutePath());
							textView.setTextTypeface(typeface);
							setSelected(index);
						}
					}
				}
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView textView1 = null;
		TextView textView2 = null;
		// A row is inflated once, and its two cells are kept in a ViewHolder tag so a recycled row
		// needs no findViewById.
		if (null == convertView) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = (LinearLayout) mInflater.inflate(
					R.layout.sl_mw_text_font_item_view, null);
			textView1 = (TextView) convertView.findViewById(R.id.font_name1);
			textView2 = (TextView) convertView.findViewById(R.id.font_name2);
			ViewHolder holder = new ViewHolder();
			holder.textView1 = textView1;
			holder.textView2 = textView2;
			convertView.setTag(holder);
		} else {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			textView1 = holder.textView1;
			textView2 = holder.textView2;
		}

		// A right cell left unfilled on a recycled row is cleared of the text and listener of an
		// earlier row.
		if(typefaces.size()>position*2){
			int i = position*2;
			textView1.setText(sampleText);
			textView1.setTypeface(typefaces.get(i));
			textView1.setTag(i);
			textView1.setOnClickListener(new ItemClickListener());
		}

		if(typefaces.size()>position*2+1){
			int i = position*2+1;
			textView2.setText(sampleText);
			textView2.setTypeface(typefaces.get(i));
			textView2.setTag(i);
			textView2.setOnClickListener(new ItemClickListener());
		} else {
			textView2.setText("");
			textView2.setOnClickListener(null);
		}

		// For rows past the typeface list, the resource at 2*position goes into the left cell.
		if(fontResources.size()>position*2&&typefaces.size()<=position*2){
			// 系统字体之外的字体为网络下载字体，在单个字体列表中显示
			if(fontResources.get(position*2)!=null){
				FontResource fontResource = fontResources.get(position*2);
				// 如果是在线字体
				if(fontResource.getFontType()== ResourceItem2.IconType.ONLINE){
					if(fontResource.hasFontFile()){
						textView1.setText(sampleText);
						try {
							textView1.setTypeface(Typeface.createFromFile(fontResource.getFontPath()));
						}catch (Throwable ignored){
						}
						textView1.setTag(position*2);
						textView1.setOnClickListener(new ItemClickListener());
					}else{
						if(!loading){
							new FontDownloadTask(context).execute(fontResource.getFontName().replace("\\",""));
						}
					}
				}
			}
		}

		// The resource at 2*position+1 goes into the right cell.
		if(fontResources.size()>position*2+1&&typefaces.size()<=position*2+1){
			// 系统字体之外的字体为网络下载字体，在单个字体列表中显示
			if(fontResources.get(position*2+1)!=null){
				FontResource fontResource = fontResources.get(position*2+1);
				// 如果是在线字体
				if(fontResource.getFontType()== ResourceItem2.IconType.ONLINE){
					if(fontResource.hasFontFile()){
						textView2.setText(sampleText);
						try {
							textView2.setTypeface(Typeface.createFromFile(fontResource.getFontPath()));
						}catch (Throwable ignored){

						}
						textView2.setTag(position*2+1);
						textView2.setOnClickListener(new ItemClickListener());
					}else{
						if(!loading){
							new FontDownloadTask(context).execute(fontResource.getFontName().replace("\\",""));
						}
					}
				}
			}
		}

		// Both cells are recoloured on every call, so a recycled row drops the highlight of the
		// row it showed before.
		if (selectedIndex == position * 2) {
			textView1.setTextColor(context.getResources().getColor(
					R.color.fontselect_color));
			textView2.setTextColor(context.getResources().getColor(
					R.color.font_color));
		} else if (selectedIndex == position * 2 + 1) {
			textView1.setTextColor(context.getResources().getColor(
					R.color.font_color));
			textView2.setTextColor(context.getResources().getColor(
					R.color.fontselect_color));
		} else {
			textView1.setTextColor(context.getResources().getColor(
					R.color.font_color));
			textView2.setTextColor(context.getResources().getColor(
					R.color.font_color));
		}


		return convertView;
	}

	/**
	 * indexOf gives -1 for a typeface not in the list; that matches no cell, so every cell shows
	 * the normal colour.
	 */
	public void selectTypeface(Typeface typeface) { setSelected(typefaces.indexOf(typeface)); }

	public void setSelected(int selectedIndex2) {
		this.selectedIndex = selectedIndex2;
		notifyDataSetChanged();
	}

	public void setTextView(MW_TextFixedView3 textView2) {
		this.textView = textView2;
	}

	private static class ViewHolder {
		public TextView textView1;
		public TextView textView2;
	}

	/**
	 * Downloads one font URL into the cache on a background thread, then adds it to the typeface
	 * list on the UI thread. The context is held weakly.
	 */
	class FontDownloadTask extends AsyncTask<String, Integer, String> {
		File file;
		WeakReference<Context> contextWeakReference;

		FontDownloadTask(Context context) {
			this.contextWeakReference = new WeakReference<>(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the calling thread before execute returns, so the flag is
			// already set when getView checks the next cell.
			loading = true;
		}

		@Override
		protected String doInBackground(String... strings) {
			URL url;
			HttpURLConnection urlConnection = null;
			FileOutputStream fos = null;
			BufferedInputStream bis = null;
			try {
				url = new URL(strings[0]);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setConnectTimeout(5000);
				int length = urlConnection.getContentLength();
				bis = new BufferedInputStream(urlConnection.getInputStream());
				// The file is named after the URL's last '/' segment, the same rule the click
				// listener uses to find it.
				String fontPath = contextWeakReference.get().getCacheDir()+"/fontcache/"+strings[0].split("/")[strings[0].split("/").length - 1];
				file = new File(fontPath);
				if (!file.exists()) {
					if (!file.getParentFile().exists()) {
						file.getParentFile().mkdirs();
					}
					// The parent folder is created first, because createNewFile fails when
					// fontcache does not yet exist.
					file.createNewFile();
				}
				fos = new FileOutputStream(file);
				byte[] buf = new byte[4096];
				int len;
				long total = 0;
				while ((len = bis.read(buf)) != -1) {
					total += len;
					// Percent of the reported length: 2048 of 8192 bytes gives 25.
					int progress = (int) (total * 100 / length);
					this.publishProgress(progress);
					fos.write(buf, 0, len);
					fos.flush();
				}
				fos.flush();
				// A path means success. On IOException the partial file is deleted and the empty
				// string below is returned instead.
				return file.getAbsolutePath();
			} catch (IOException e) {
				e.printStackTrace();
				if (file != null && file.exists()) {
					file.delete();
				}
			} finally {
				if (null != fos) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
						if (file != null && file.exists()) {
							file.delete();
						}
					}
				}
				if (null != bis) {
					try {
						bis.close();
					} catch (IOException e) {
						e.printStackTrace();
						if (file != null && file.exists()) {
							file.delete();
						}
					}
				}
			}
			return "";
		}

		@Override
		protected void onPostExecute(String s) {
			loadTypeface(s);
		}

		/**
		 * An empty string marks a failed download and adds nothing. A file that createFromFile
		 * rejects is skipped. In every case loading is cleared, so a later getView can start
		 * another download.
		 */
		protected void loadTypeface(String s) {
			super.onPostExecute(s);
			if (!s.isEmpty()) {
				try {
					Typeface typeface = Typeface.createFromFile(s);
					if (typeface != null && !typefaces.contains(typeface)) {
						typefaces.add(typeface);
						notifyDataSetChanged();
					}
				}catch (Exception ignore){

				}

			}
			loading = false;
		}
	}
}
