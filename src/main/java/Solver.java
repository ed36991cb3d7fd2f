/**
 * Snaps cursor positions to a grid of step params[4], then writes scaled coordinates and a
 * mode-dependent rounded value into the context.
 */
public final class Solver extends SolverBase {

    private void update(StepContext context) {
        // The shifted position is snapped to a multiple of params[4] before scaling by params[2]:
        // position 7, shift 1 and step 4 give round(8/4)*4 = 8.
        context.primary = (PrimaryAxis.origin
                - params[5]
                + Rounding.round((Cursor.primaryPosition
                + params[6])
                / params[4])
                * params[4])
                * params[2];
        // Unlike primary, the offset is subtracted outside the snap, so it is not rounded.
        context.secondary = (SecondaryAxis.origin
                - Cursor.secondaryOffset
                + Rounding.round(Cursor.secondaryPosition
                / params[4])
                * params[4])
                * params[2];
        // Uses params[7] when it matches the current mode, otherwise params[8].
        if (matches(mode,
                params[7])) {
            context.chosen = Rounding.round(params[7]);
            return;
        }
        context.chosen = Rounding.round(params[8]);
    }
}
