/*
 * Adapter that gives a Gallery one ImageView per drawable resource id in the images array, each
 * scaled to fill itemWidth by itemHeight.
 */
package real.love.photo.frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
    
    private int itemHeight = 0;
    private int itemWidth = 0;
    private Context context;
    private Integer[] images;

    public ImageAdapter(Context c, Integer[] images, int itemHeight, int itemWidth) {
        this.context = c;
        this.images = images;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
    }
    
    @Override
    public int getCount() {
        return images.length;
    }
    
    @Override    
    public Object getItem(int position) {
        // Returns the position itself, not the resource id at that position.
        return position;       
    }
    
    @Override    
    public long getItemId(int position) {
        return position;       
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // A new view is built on every call and convertView is never reused.
        ImageView imageView = new ImageView(context);
        try {
            
            if(position >= images.length){
                // Positions past the end wrap around: with 5 images, position 12 shows images[2].
                // With an empty array the modulo divides by zero, and the catch returns an empty
                // view.
                position = position % images.length;
            }
            
            imageView.setImageResource(images[position]);
            imageView.setLayoutParams(new Gallery.LayoutParams(
                    itemWidth, itemHeight));
            imageView.setPadding(0, 1, 2, 1);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(0xFF0A2229);
            
        }catch(Throwable e){
            
        }
        return imageView;
    }
}
