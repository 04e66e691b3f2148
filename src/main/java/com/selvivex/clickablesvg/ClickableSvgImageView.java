package com.selvivex.clickablesvg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.selvivex.clickablesvg.factory.InstructionsToCanvasFactory;
import com.selvivex.clickablesvg.listener.OnSvgClickListener;
import com.selvivex.clickablesvg.listener.OnSvgSelectionChangedListener;
import com.selvivex.clickablesvg.model.SvgObject;
import com.selvivex.clickablesvg.model.SvgPath;
import com.selvivex.clickablesvg.model.SvgPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import static com.selvivex.clickablesvg.factory.PolygonFromInstructionsFactory.getBoundingBox;
import static com.selvivex.clickablesvg.factory.PolygonFromInstructionsFactory.getRoughPolygon;
import static com.selvivex.clickablesvg.factory.PolygonFromInstructionsFactory.isPointInBoundingBox;
import static com.selvivex.clickablesvg.factory.PolygonFromInstructionsFactory.isPointInPolygon;

/**
 * Draws a parsed SVG scaled to the view width, and maps touches back to SVG paths for click and
 * selection callbacks.
 */
public class ClickableSvgImageView extends AppCompatImageView {

    /**
     * Pixel tolerance per axis for a tap; e.g. from x 100, samples up to 115 still count as the
     * same spot, and 116 counts as moved.
     */
    private static final int CLICK_THRESHOLD = 15;

    //region Fields

    public SvgObject svg;
    /**
     * Keyed by path id, so paths sharing an id collapse to the later one. The flag is true only
     * for the selected path while selectionMode is on.
     */
    public HashMap<String, Pair<SvgPath, Boolean>> paths = new HashMap<>();
    //bounding box in real svg coordinates
    public HashMap<String, SvgPoint[]> boundingBoxes = new HashMap<>();
    //polygon fitting the path
    public HashMap<String, List<SvgPoint>> polygons = new HashMap<>();
    /**
     * The flag is true when the text's estimated centre lies inside the selected path.
     */
    public List<Pair<SvgObject.Text, Boolean>> texts = new ArrayList<>();
    public Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnSvgClickListener svgClickListener;
    public InstructionsToCanvasFactory instructionFactory = new InstructionsToCanvasFactory(0, 0);

    public boolean selectionMode = false;
    public boolean selectionChangeOnMove = false;
    public boolean deselectionEnabled = true;
    public int selectionColor;
    public int selectionTextColor;
    public OnSvgSelectionChangedListener onSelectionChangedListener;

    public String currentlySelectedPathId = null;
    public boolean hasTouchBeenMoved = false;
    //endregion
    
    //region Constructors

    public ClickableSvgImageView(Context context) {
        super(context);
    }

    public ClickableSvgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableSvgImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //endregion

    //region Public Methods

    /**
     * Set a new svg to be used in the image view
     * @param filenameInAssets file path in assets folder
     * @throws IOException If the file cannot be read or parsed
     */
    //Must be called before any drawing
    public void setSvgFromAsset(String filenameInAssets) throws IOException {
        try {
            svg = new SvgObject(getContext(), filenameInAssets);
            instructionFactory.setSvgSize(svg.width, svg.height);
        } catch (SAXException | IOException | ParserConfigurationException e) {
            throw new IOException("SvgObject threw an Exception", e);
        }
        prepareForOnDraw();
    }

    /**
     * Set the path, given the its id, as the "currently selected" path.
     * The selection event is not fired and "onSelectionChangedListener" is not called.
     * @param id new selectedView id to be set, null to deselect
     */
    public void setSelection(String id){
        // Not checked against known ids; an unknown id highlights nothing. Highlighting also needs
        // selectionMode on.
        currentlySelectedPathId = id;
        prepareForOnDraw();
    }

    /**
     * Set the onClick event listener
     * @param svgClickListener Listener
     */
    public void setOnSvgClickListener(OnSvgClickListener svgClickListener) {
        this.svgClickListener = svgClickListener;
    }

    /**
     *  Enables selectionMode, selection colors and optional onSelectionChangeListener.
     * @param enabled selectionMode enabled/disabled
     * @param paintSelectionBrush path can be painted by moving the finger around (disables scrolling) or only on touch
     * @param deselectEnabled touching the selected path again deselects it
     * @param selectionColor color used for fill paths when selected
     * @param textSelectionColor color used for texts inside the selected path
     * @param calledWhenSelectionChanged onChangeListener, set to null if not required
     */
    public void setSelectionMode(boolean enabled, boolean paintSelectionBrush, boolean deselectEnabled, int selectionColor, int textSelectionColor, @Nullable OnSvgSelectionChangedListener calledWhenSelectionChanged){
        this.selectionMode = enabled;
        this.selectionChangeOnMove =paintSelectionBrush;
        this.deselectionEnabled = deselectEnabled;
        this.selectionColor = selectionColor;
        this.selectionTextColor = textSelectionColor;
        this.onSelectionChangedListener = calledWhenSelectionChanged;
    }

    /**
     * Activate/Deactivate the view touch scrolling to use selection while scrolling
     * @param isScrollable Is view scrollable
     */
    public void setViewIsScrollable(boolean isScrollable){
        // Scrollable means selection changes only on a tap. Not scrollable means selection follows
        // the finger.
        selectionChangeOnMove = !isScrollable;
    }

    //endregion

    //region Private Methods

    @Nullable
    private String getPathIdFromEvent(MotionEvent event){
        String currentPathId = null;
        // When several polygons contain the point, the match visited last in map iteration order
        // wins.
        for (Map.Entry<String, SvgPoint[]> boundingBox : boundingBoxes.entrySet()) {
            int viewHeight = getHeight();
            int viewWidth = getWidth();

            SvgPoint pointInSvg = SvgPoint
                    .from(event, svg, viewWidth, viewHeight);

            // The cheap bounding-box test runs first; the polygon test runs only on a hit.
            if (isPointInBoundingBox(pointInSvg, boundingBox.getValue())) {
                boolean pointInsideCurrentPolygon = isPointInPolygon(pointInSvg, polygons.get(boundingBox.getKey()));
                if (pointInsideCurrentPolygon) {
                    currentPathId = boundingBox.getKey();
                }
            }
        }
        return currentPathId;
    }
    
    private List<SvgObject.Text> getTextsInPath(String pathId){
        List<SvgObject.Text> intersectingTexts = new ArrayList<>();
        //for each svg text
        for (SvgObject.Text text : svg.texts){

            Paint paint = new Paint();
            paint.setTextSize(Float.parseFloat(text.fontSize));

            Rect bounds = new Rect();
            // getTextBounds is relative to the baseline, so centerY is negative and the probe
            // point sits above text.y. Units are unscaled SVG units.
            paint.getTextBounds(text.text, 0, text.text.length(), bounds);

            SvgPoint pointInSvg = new SvgPoint(
                    text.x + bounds.centerX(),
                    text.y + bounds.centerY());

            //is svg text in the given path?
            if (isPointInBoundingBox(pointInSvg, boundingBoxes.get(pathId)))
                if (isPointInPolygon(pointInSvg, polygons.get(pathId)))
                    intersectingTexts.add(text);
        }

        return intersectingTexts;
    }

    /**
     * Set path as selected, fires onSelectionChanged
     */
    private void onSvgClicked(@Nullable String newPathId){
        // A null id never changes the selection. It still reaches the click listener below.
        if (selectionMode && newPathId != null) {
            //if user click on the same selected path
            boolean selectionHasChanged = false;
            if(newPathId.equals(currentlySelectedPathId)){
                //deselection enabled?
                if(deselectionEnabled){
                    currentlySelectedPathId = null;
                    selectionHasChanged = true;
                }
            }else{
                currentlySelectedPathId = newPathId;
                selectionHasChanged = true;
            }

            // Redraws even when deselection is disabled and nothing changed. The selection
            // listener fires only on an actual change.
            prepareForOnDraw();
            if (onSelectionChangedListener != null && selectionHasChanged) {
                onSelectionChangedListener.onSelectionChanged(currentlySelectedPathId);
            }
        }

        // always calls the click listener
        if (svgClickListener != null) {
            svgClickListener.onSvgClick(newPathId);
        }
    }

    /**
     * Calculate rough polygon and bounding box and selection state for
     * each path and text, then request a redraw.
     */
    private void prepareForOnDraw(){
        paths.clear();
        texts.clear();
        polygons.clear();
        boundingBoxes.clear();

        // The polygon and bounding box use SVG coordinates, independent of view size, so they
        // match getPathIdFromEvent.
        if(svg != null && svg.paths != null){
            for (SvgObject.Path path : svg.paths) {
                SvgPath svgPath = new SvgPath(path);
                paths.put(
                    // key
                    svgPath.id,
                    // value :: svg with a bool saying if selected
                    Pair.create(
                        svgPath,
                        selectionMode && svgPath.id != null && svgPath.id.equals(currentlySelectedPathId)
                    )
                );
                List<SvgPoint> polygon = getRoughPolygon(svgPath.instructions);
                polygons.put(svgPath.id, polygon);
                boundingBoxes.put(svgPath.id, getBoundingBox(polygon));
            }
        }

        if(svg != null && svg.texts != null){
            for (SvgObject.Text text : svg.texts) {
                boolean isSelected = false;

                //check if text is in selected path
                if (selectionMode && currentlySelectedPathId != null) {
                    Paint paint = new Paint();
                    paint.setTextSize(Float.parseFloat(text.fontSize));

                    Rect bounds = new Rect();
                    paint.getTextBounds(text.text, 0, text.text.length(), bounds);

                    SvgPoint pointInSvg = new SvgPoint(
                            text.x + bounds.centerX(),
                            text.y + bounds.centerY());

                    if (isPointInBoundingBox(pointInSvg, boundingBoxes.get(currentlySelectedPathId)))
                        isSelected = isPointInPolygon(pointInSvg, polygons.get(currentlySelectedPathId));
                }
                
                texts.add(Pair.create(text, isSelected));
            }
        }

        // postInvalidate lets this run off the UI thread too.
        postInvalidate();
    }

    //endregion

    //region Overriden Methods

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw paths
        for (Map.Entry<String, Pair<SvgPath, Boolean>> path : paths.entrySet()) {
            // fill must be a colour string Color.parseColor accepts, otherwise drawing throws.
            // Paths draw in map order, so overlap order is not fixed.
            currentPaint.setColor(path.getValue().second ? selectionColor : Color.parseColor(path.getValue().first.fill));
            instructionFactory.draw(canvas, currentPaint, path.getValue().first.instructions);
        }

        //draw texts
        for (Pair<SvgObject.Text, Boolean> text : texts) {
            currentPaint.setColor(text.second ? selectionTextColor : Color.parseColor(text.first.fill));
            instructionFactory.drawText(canvas, currentPaint, text.first);
        }

    }

    /**
     * svg must be set before the first layout pass. The height spec is ignored and height follows
     * the SVG aspect ratio. E.g. svg 200x100 with EXACTLY 400 gives 400x200, AT_MOST 150 gives
     * 150x75, and UNSPECIFIED gives 200x100.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //maintain svg aspect ratio as size
        int svgWidth = svg.width;
        int svgHeight = svg.height;

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight;

        if (mode == MeasureSpec.EXACTLY)
            measuredWidth = measuredWidth;
        else if (mode == MeasureSpec.AT_MOST)
            measuredWidth = Math.min(svgWidth, measuredWidth);
        else
            measuredWidth = svgWidth;

        float ratio = (float) measuredWidth / svgWidth;
        measuredHeight = (int) (svgHeight * ratio);

        setMeasuredDimension(measuredWidth, measuredHeight);
        // Drawing scales with these sizes, so every measure pass updates them.
        this.instructionFactory.setScreenSize(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (selectionMode) {
            //selection follows the finger while it moves
            if(selectionChangeOnMove){
                String pathIdFromEvent = getPathIdFromEvent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // A DOWN on the selected path deselects it when deselection is enabled.
                    onSvgClicked(pathIdFromEvent);

                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    if (pathIdFromEvent != null) {
                        //exclude case of pathId already selected
                        if (!pathIdFromEvent.equals(currentlySelectedPathId)) {
                            onSvgClicked(pathIdFromEvent);
                        }
                    } else if (currentlySelectedPathId != null) {
                        onSvgClicked(null);
                    }
                }
            }else {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    hasTouchBeenMoved = false;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    if (event.getHistorySize() > 0) {
                        // Compares the oldest batched sample of this move event with its newest,
                        // not with the DOWN position. Slow drags made of many small events can
                        // still end as a tap.
                        if (!isLocationApproximatelyTheSame(event.getHistoricalX(0), event.getHistoricalY(0),
                                event.getX(), event.getY())) {
                            hasTouchBeenMoved = true;
                        }
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (!hasTouchBeenMoved) {
                        onSvgClicked(getPathIdFromEvent(event));
                    }
                    hasTouchBeenMoved = false;
                }
            }
        } else {
            // Without selectionMode, every action, including MOVE and UP, reports a click.
            onSvgClicked(getPathIdFromEvent(event));
        }
        // Consuming DOWN is what keeps MOVE and UP coming to this view.
        return true;
    }

    private boolean isLocationApproximatelyTheSame(float x1, float y1, float x2, float y2){
        return x2 >= (x1 - CLICK_THRESHOLD) && x2 <= (x1 + CLICK_THRESHOLD) && y2 >= (y1 - CLICK_THRESHOLD) && y2 <= (y1 + CLICK_THRESHOLD);
    }

    //endregion
}
