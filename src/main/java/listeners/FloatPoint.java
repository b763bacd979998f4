/*
 * Mutable pair of float coordinates; the no-argument constructor leaves both at 0.
 */
package listeners;

public final class FloatPoint {

    public float coordX;
    public float coordY;

    public FloatPoint(float coordX, float coordY){
        this.coordX = coordX;
        this.coordY = coordY;
    }

    public FloatPoint(){}
}
