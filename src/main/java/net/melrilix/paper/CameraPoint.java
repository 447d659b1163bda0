package net.melrilix.paper;

/** A stored camera; the name may be null or empty. */
public record CameraPoint(double x, double y, double z, float yaw, float pitch, String name) {
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public String getName() { return name; }

    public String displayName(int slot) { return name != null && !name.isEmpty() ? name : "Camera " + slot; }
}
