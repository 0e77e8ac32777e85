/*
 * Shows the background images bundled in the app's assets as a two-column grid of thumbnails, with
 * a back button that closes the screen. onCreate loads the preferences and the WallpaperBitmaps
 * list, and the adapter reads that list's backgroundFiles array for both the item count and each
 * row's file name. Binding a row creates the shared Picasso instance if it does not exist yet. It
 * then loads the asset scaled to a fraction of the screen into the row's ImageView and gives the
 * row a click listener built from the adapter and holder.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Dispatcher;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoExecutorService;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Stats;

import app.wallpaper.WallpaperBitmaps;
import app.wallpaper.WallpaperPrefs;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

public class BackgroundActivity extends Activity
  implements View.OnClickListener
{
  public RecyclerView recyclerView;
  public BackgroundAdapter adapter;
  public WallpaperBitmaps backgroundList;
  public WallpaperPrefs preferences;
  public BackgroundActivity activity;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // It has to be requested before setContentView, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.backgroundselectionactivity);
    // Keeps a reference to this activity in a field.
    activity = this;
    preferences = new WallpaperPrefs(this);
    // Must be assigned before setAdapter below, because the RecyclerView asks the adapter for
    // getItemCount, which reads backgroundList.
    backgroundList = new WallpaperBitmaps(this);
    ((ImageView)findViewById(R.id.btnBack)).setOnClickListener(this);
    recyclerView = findViewById(R.id.backgrounds);

    this.adapter = new BackgroundAdapter();
    // Span count 2 puts two thumbnails in each grid row.
    this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    this.recyclerView.setAdapter(this.adapter);
    // The result is not used; failures (e.g. no active network) are ignored.
    try {
      ((ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnectedOrConnecting();
    } catch (Exception e) {}
  }
  
  @Override
  public void onClick(View view)
  {
    if (view.getId() != R.id.btnBack) {
      return;
    }
    finish();
  }
  
  public final class BackgroundAdapter
    extends RecyclerView.Adapter
  {
    /**
     * Exposes the enclosing activity to code holding only the adapter.
     */
    public final BackgroundActivity outer = BackgroundActivity.this;

    @Override
    public final int getItemCount()
    {
      // One grid cell per asset file name; a null backgroundFiles array would throw here.
      return backgroundList.backgroundFiles.length;
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      return new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_backgrounds, parent, false));
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
      BackgroundViewHolder holder = (BackgroundViewHolder)viewHolder;
      // Lazily creates the shared Picasso instance.
      if (Picasso.singleton == null) {
        synchronized (Picasso.class) {
          // The second null check inside the lock keeps two threads that both passed the first
          // check from each building an instance.
          if (Picasso.singleton == null) {
            // Picasso's content provider stores this context at app start-up; without it no
            // instance can be built, so binding fails with IllegalStateException.
            Context providerContext = PicassoProvider.context;
            if (providerContext == null) {
              throw new IllegalStateException("context == null");
            }
            Context applicationContext = providerContext.getApplicationContext();
            OkHttp3Downloader downloader = new OkHttp3Downloader(applicationContext);
            LruCache cache = new LruCache(applicationContext);
            PicassoExecutorService service = new PicassoExecutorService();
            Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
            Stats stats = new Stats(cache);
            // The dispatcher ties together the executor, Picasso's main-thread handler, the
            // downloader, the memory cache and the stats that track cache hits.
            Dispatcher dispatcher = new Dispatcher(applicationContext, service, Picasso.HANDLER, downloader, cache, stats);
            Picasso.singleton = new Picasso(applicationContext, dispatcher, cache, transformer, stats);
          }
        }
      }
      Picasso picasso = Picasso.singleton;
      String path = "file:///android_asset/animalbg/" + backgroundList.backgroundFiles[position];
      RequestCreator requestCreator;
      if (path == null) {
        requestCreator = new RequestCreator(picasso, null);
      } else {
        if (path.trim().length() == 0) {
          throw new IllegalArgumentException("Path must not be empty.");
        }
        requestCreator = new RequestCreator(picasso, Uri.parse(path));
      }
      // Shown in the ImageView until the decoded image is ready.
      requestCreator.placeholderResId = R.drawable.ic_launcher_background;
      // The target size comes from the whole screen, not from the view. On a 1080x1920 screen,
      // 1080/2.2 = 490.9 and 1920/2.2 = 872.7, which the int cast truncates to 490x872.
      requestCreator.data.resize((int)((double) Resources.getSystem().getDisplayMetrics().widthPixels /2.2),(int)((double)Resources.getSystem().getDisplayMetrics().heightPixels/2.2));
      requestCreator.into(holder.imageView);
      // A new listener is created on every bind and replaces the one from the view's previous row,
      // so a recycled view always reports its current holder.
      holder.imageView.setOnClickListener(new BackgroundItemClickListener(this, holder));
    }

    public final class BackgroundViewHolder
            extends RecyclerView.ViewHolder
    {
      public final ImageView imageView;

      public BackgroundViewHolder(View view)
      {
        super(view);
        // The ImageView is looked up once per holder and reused each time the holder is rebound.
        this.imageView = view.findViewById(R.id.imageView);
      }
    }

  }
}
