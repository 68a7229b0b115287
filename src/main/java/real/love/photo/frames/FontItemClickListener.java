/*
 * List item listener that passes the clicked position to the activity's
 * metodoBotonCambiarTipoLetra; the view and row id are not passed on.
 */
package real.love.photo.frames;

import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    
    final Love activity;
    
    public FontItemClickListener(Love activity){
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        
        activity.metodoBotonCambiarTipoLetra(position);
    }
}
