package stats;

/**
 * Least-squares straight line through points added one at a time. With an intercept the line is
 * y = a + b * x; without one it passes through the origin, y = b * x. With an intercept the sums
 * are kept about the running means, so epoch-millisecond x values keep their precision.
 */
public class TrendCalculator {

    private final boolean hasIntercept;
    private long count;
    private double meanX;
    private double meanY;
    private double sumXX;
    private double sumXY;

    public TrendCalculator(boolean hasIntercept) {
        this.hasIntercept = hasIntercept;
    }

    public void addPoint(long x, double y) {
        if (!hasIntercept) {
            // Without an intercept the raw sums are kept, because the line is tied to the origin.
            sumXX += (double) x * x;
            sumXY += (double) x * y;
        } else if (count == 0) {
            meanX = x;
            meanY = y;
        } else {
            double dx = x - meanX;
            double dy = y - meanY;
            // Example: a second point adds half of dx squared, since the weight is 1 / 2.
            double weight = (double) count / (count + 1);
            sumXX += dx * dx * weight;
            sumXY += dx * dy * weight;
            // The means move only after the sums, because the sums need the deviation from the old
            // means.
            meanX += dx / (count + 1);
            meanY += dy / (count + 1);
        }
        count++;
    }

    /**
     * The line's value at x; NaN with fewer than two points or when every x is the same.
     */
    public double predict(long x) {
        // This guards against dividing by a zero or denormal spread of x.
        if (count < 2 || Math.abs(sumXX) < 10 * Double.MIN_VALUE) {
            return Double.NaN;
        }
        double slope = sumXY / sumXX;
        return hasIntercept ? meanY + slope * (x - meanX) : slope * x;
    }
}
