/*
 * A single-method contract that indicators implement so their pace can be set from outside.
 */
package indicator;

/**
 * An indicator whose animation speed can be changed; 1 is the normal speed.
 */
public interface SpeedAdjustable {
    void setSpeed(float speed);
}
