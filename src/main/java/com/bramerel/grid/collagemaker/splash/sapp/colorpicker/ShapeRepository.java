/*
 * Holds a process-wide catalog of sixteen named shapes with numeric ids, plus six of them chosen
 * at random when the single instance is built. getInstance creates that instance lazily. So the
 * random pick is made once and stays the same for every later caller.
 */
package com.bramerel.grid.collagemaker.splash.sapp.colorpicker;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sapp.model.ShapeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeRepository {
    private static ShapeRepository instance;

    /**
     * Only the first call's context is kept; contexts passed later are ignored.
     */
    public static ShapeRepository getInstance(Context context) {
        if (instance == null)
            instance = new ShapeRepository(context);
        return instance;
    }

    private List<ShapeItem> shapes;
    private List<ShapeItem> randomShapes;
    private Context context;

    private ShapeRepository(Context context) {
        this.context = context;
        shapes = new ArrayList<>();
        shapes.add(new ShapeItem("Bottle1", 1));
        shapes.add(new ShapeItem("Bottle2", 2));
        shapes.add(new ShapeItem("Mirror", 3));
        shapes.add(new ShapeItem("Circle", 4));
        shapes.add(new ShapeItem("Magnifier", 5));
        shapes.add(new ShapeItem("Romantic", 6));
        shapes.add(new ShapeItem("IPad", 9));
        shapes.add(new ShapeItem("Dynamic", 10));
        shapes.add(new ShapeItem("Coffee", 13));
        shapes.add(new ShapeItem("Bubble", 14));
        shapes.add(new ShapeItem("Marry", 15));
        shapes.add(new ShapeItem("Kiss", 16));
        shapes.add(new ShapeItem("Love", 17));
        shapes.add(new ShapeItem("Sea shell", 18));
        shapes.add(new ShapeItem("Windows", 20));
        shapes.add(new ShapeItem("Crystal ball", 22));

        // Six shapes picked at random from a shuffled copy
        List<ShapeItem> copyShape = new ArrayList<>(shapes);
        Collections.shuffle(copyShape);
        // subList needs at least six shapes. It is a view of the shuffled copy, which leaves
        // shapes in its listed order.
        randomShapes = copyShape.subList(0, 6);
    }

    /**
     * Returns the internal list itself, so a caller's changes show up for every other caller.
     */
    public List<ShapeItem> getShapes() {
        return shapes;
    }

    public List<ShapeItem> getRandomShapes() {
        return randomShapes;
    }
}
