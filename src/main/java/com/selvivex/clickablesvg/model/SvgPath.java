/*
 * Parses an SVG path data string into a list of Instruction records, each a command type plus its
 * points. The constructor cuts the string into chunks at letters, and parseInstruction reads each
 * chunk's numbers and hands them in fixed-size groups to a per-type callback. The callbacks append
 * instructions while moving currentPosition, the shared pen, so relative offsets and arcs can be
 * resolved against it. Arcs become absolute cubic curves here, while other commands keep their
 * coordinates as written, relative ones as offsets. initialPoint is kept so ClosePath can send the
 * pen back.
 */
package com.selvivex.clickablesvg.model;

import java.util.ArrayList;
import java.util.List;

public class SvgPath {
    public static String testString = "m340.494293,189.448624c2.199219,4.780396 2.507355,11.63974 -3.026947,15.075455c-6.933014,4.302963 -15.095551,11.881485 -22.892548,5.789658c-6.966248,-5.442154 -10.9599,-5.136963 -18.20105,-1.462524c-10.512817,5.339417 -21.303528,5.825912 -32.888763,-0.583191c-13.15007,-7.273331 -28.058304,-9.769287 -43.434799,-10.370605c-21.629776,-0.840042 -44.461899,2.054779 -62.684097,-14.341171c-0.670639,-0.601334 -1.885056,-0.595291 -2.836639,-0.89444c-6.594666,-2.091049 -18.527313,4.825714 -18.300735,-8.817444c0.283966,-16.876404 8.633789,-25.095535 25.209579,-24.13765c11.920547,0.688965 21.693237,-10.497513 34.577454,-4.387558c2.851746,1.350708 8.283371,-5.303162 10.141235,-9.875046c1.658478,-4.085388 -1.749115,-7.300522 -4.706604,-10.213478c-5.966309,-5.87426 -13.485382,-9.702812 -19.222107,-16.154221c-3.761047,-4.230431 -7.059891,-7.536217 -8.177628,-13.431625c-1.374527,-7.258209 -4.902954,-12.836349 -11.715134,-17.915894c-11.162308,-8.32489 -22.629715,-18.907021 -8.7939,-34.79533c3.555618,-4.082371 -0.196365,-7.687298 -3.410629,-7.43045c-9.074844,0.725212 -11.977951,-5.046309 -15.010941,-11.549089c-1.371506,-2.943169 -6.56749,-5.11581 -3.736877,-8.717719c2.936325,-3.73789 7.745636,-2.35393 10.654785,0.776589c6.966232,7.48485 16.772141,7.010429 25.18541,8.01667c20.116302,2.40531 32.662186,18.46283 50.12915,25.252682c5.627975,2.187729 10.539993,3.29369 17.143723,1.223797c10.845108,-3.399448 21.08905,-9.19817 32.810226,-9.736038c2.537567,-0.11483 4.724701,-1.051571 6.298615,-3.417591c8.540131,-12.85146 17.331024,-11.896589 33.529205,-10.370609c17.781128,1.674049 34.517029,9.2435 52.400879,7.916962c5.646088,-0.417004 8.522003,2.755817 11.470428,5.647629c15.654419,15.344391 36.852203,27.337673 33.49295,54.557499c-0.770325,6.224777 1.885071,11.60952 6.960205,15.861107c4.908997,4.118637 5.18692,9.237457 2.108612,14.897171c-3.03302,5.575119 -8.319641,6.29126 -13.017151,4.895218c-12.896332,-3.831558 -22.835144,-1.955063 -34.269318,6.877487c-10.570221,8.164734 -25.363647,9.282776 -38.250916,0.71312c-2.03006,-1.350708 -3.839569,-4.245544 -6.352997,-2.565445c-6.497986,4.342239 -6.177765,12.129257 -8.582428,18.562531c-1.842773,4.931488 -14.143951,7.415359 -3.274689,15.205399c5.72467,4.100494 0.422943,20.022049 16.9776,13.785172c4.628021,-0.652695 10.999146,0.244766 13.696838,6.112976z";
    /**
     * Filled in order by the constructor. Each entry keeps the point group its type needs: one
     * point for moves and lines, two for quadratic, three for cubic and none for ClosePath. Arc
     * commands are stored only as the cubic curves or line they become.
     */
    public List<Instruction> instructions = new ArrayList<>();
    public String id;
    public String fill;

    /**
     * Absolute pen position while parsing, starting at the origin. Every command updates this one
     * object in place, so anything that must keep a position, such as initialPoint, takes a copy.
     */
    public SvgPoint currentPosition = new SvgPoint(0,0);
    /**
     * Set from the first point any command parses, then to the pen at each moveto, so a ClosePath
     * returns to the start of the current subpath. Stays null until some command has produced a point.
     */
    public SvgPoint initialPoint = null;

    public SvgPath(SvgObject.Path pathObject) {
        this(pathObject.id, pathObject.fill, pathObject.d);
    }

    public SvgPath(String id, String fill, String commands) {
        this.id = id;
        this.fill = fill;

        // Splits at every letter: each chunk runs from a command letter up to the next letter, so
        // the string must begin with a command letter. Any letter counts, so an exponent such as
        // 1e-5 starts a new chunk and getTypeFromCommand throws IllegalArgumentException. An empty
        // string yields no instructions.
        int start = 0, end = start + 1;
        while (start < commands.length()) {
            // go to end of instruction
            while (end < commands.length() && !Character.isLetter(commands.charAt(end))) {
                end++;
            }

            // The chunk includes its leading letter. Once start moves onto the next letter, end is
            // advanced past it, so the scan for that chunk's end begins at its first number.
            parseInstruction(commands.substring(start, end));
            start = end;
            end++;
        }
    }

    /**
     * Dispatches on the chunk's first character, and the rest of the chunk is numbers. For point
     * commands the numbers are read before the callback exists, so parseParameters may set
     * initialPoint before any instruction is added.
     */
    private void parseInstruction(String command) {
        Type type = Type.getTypeFromCommand(command.charAt(0));

        switch (type) {
            case MoveToAbsolute:
                // As in SVG, only the first pair of an M chunk is a moveto, and later pairs become
                // implicit linetos. The first flag lives in this one anonymous callback, so it
                // resets for each M chunk. Example: M1,2 3,4 gives MoveToAbsolute [1,2] then
                // LineToAbsolute [3,4].
                doAsLongAsParametersAvailable(parseParameters(command), 1, new DoInstructionInterface() {
                    private boolean first = true;

                    @Override
                    public void doInstruction(List<SvgPoint> parameter) {
                        instructions.add(new Instruction(first ? Type.MoveToAbsolute : Type.LineToAbsolute, parameter));
                        currentPosition.moveAbsolute(parameter.get(0));
                        // A copy, because currentPosition keeps changing in place after this.
                        if (first) initialPoint = currentPosition.copy();
                        first = false;
                    }
                });
                break;
            case MoveToRelative:
                doAsLongAsParametersAvailable(parseParameters(command), 1, new DoInstructionInterface() {
                    private boolean first = true;

                    @Override
                    public void doInstruction(List<SvgPoint> parameter) {
                        // The stored point stays the offset as written, and only currentPosition
                        // becomes absolute. For m10,10 5,5 from the origin, the pen goes to
                        // (10,10), initialPoint becomes (10,10), and the LineToRelative [5,5]
                        // takes the pen to (15,15).
                        instructions.add(new Instruction(first ? Type.MoveToRelative : Type.LineToRelative, parameter));
                        currentPosition.moveRelative(parameter.get(0));
                        if (first) initialPoint = currentPosition.copy();
                        first = false;
                    }
                });
                break;
            case LineToAbsolute:
                doAsLongAsParametersAvailable(parseParameters(command), 1, new DoInstructionInterface() {
                    @Override
                    public void doInstruction(List<SvgPoint> parameter) {
                        instructions.add(new Instruction(Type.LineToAbsolute, parameter));
                        currentPosition.moveAbsolute(parameter.get(0));
                    }
                });
                break;
            case LineToRelative:
                doAsLongAsParametersAvailable(parseParameters(command), 1, new DoInstructionInterface() {
                    @Override
                    public void doInstruction(List<SvgPoint> parameter) {
                        instructions.add(new Instruction(Type.LineToRelative, parameter));
                        currentPosition.moveRelative(parameter.get(0));
                    }
                });
                break;
            case CurveToQuadAbsolute:
                // Each quadratic group is a control point then an end point, and the pen follows
                // the end point at index 1.
                doAsLongAsParametersAvailable(parseParameters(command), 2, new DoInstructionInterface() {
                    @Override
                    public void doInstruction(List<SvgPoint> parameter) {
                        instructions.add(new Instruction(Type.CurveToQuadAbsolute, parameter));
                        currentPosition.moveAbsolute(parameter.get(1));
                    }
                });
                break;
            case CurveToQuadRelative:
                doAsLongAsParametersAvailable(parseParameters(command), 2, new DoInstructionInterface() {
                    @Override
                    public void doInstruction(List<SvgPoint> parameter) {
                        instructions.add(new Instruction(Type.CurveToQuadRelative, parameter));
                        currentPosition.moveRelative(parameter.get(1));
                    }
                });
                break;
            case CurveToCubeAbsolute:
                // Cubic groups are two control points then the end point at index 2. A chunk whose
                // point count is not a multiple of three drops the leftover points.
                doAsLongAsParametersAvailable(parseParameters(command), 3, new DoInstructionInterface() {
                    @Override
                    public void doInstruction(List<SvgPoint> parameter) {
                        instructions.add(new Instruction(Type.CurveToCubeAbsolute, parameter));
                        currentPosition.moveAbsolute(parameter.get(2));
                    }
                });
                break;
            case CurveToCubeRelative:
                doAsLongAsParametersAvailable(parseParameters(command), 3, new DoInstructionInterface() {
                    @Override
                    public void doInstruction(List<SvgPoint> parameter) {
                        instructions.add(new Instruction(Type.CurveToCubeRelative, parameter));
                        currentPosition.moveRelative(parameter.get(2));
                    }
                });
                break;
            // An arc takes seven numbers: radii, x-axis rotation, large-arc and sweep flags and
            // the end point. It is added as cubic curves, which the factories draw and trace.
            case ArcToAbsolute:
            case ArcToRelative:
                List<Double> numbers = parseNumbers(command);
                // Reads seven numbers per arc and ignores a trailing incomplete group. addArc
                // moves currentPosition to each arc's end, so in a chained relative chunk each end
                // point is an offset from the previous arc's end.
                for (int i = 0; i + 7 <= numbers.size(); i += 7) {
                    double x = numbers.get(i + 5), y = numbers.get(i + 6);
                    if (type == Type.ArcToRelative) {
                        x += currentPosition.x;
                        y += currentPosition.y;
                    }
                    addArc(numbers.get(i), numbers.get(i + 1), numbers.get(i + 2), numbers.get(i + 3) != 0, numbers.get(i + 4) != 0, x, y);
                }
                break;
            case ClosePath:
                instructions.add(new Instruction(Type.ClosePath, new ArrayList<>()));
                // Copies initialPoint's coordinates into the pen rather than sharing the object.
                // If no point pair has been parsed yet, as in a path that is only z, initialPoint
                // is null and moveAbsolute throws NullPointerException.
                currentPosition.moveAbsolute(initialPoint);
                break;
        }
    }

    /**
     * Calls the callback once per complete group of paramCount points, in order, and retry is the
     * group index. With 7 points and paramCount 3, groups 0 and 1 (points 0-2 and 3-5) run and
     * point 6 is ignored. With no points, nothing is added.
     */
    private void doAsLongAsParametersAvailable(List<SvgPoint> parameters, int paramCount, DoInstructionInterface doInstructionInterface) {
        int retry = 0;
        while (hasMoreParameter(parameters, paramCount, retry)) {
            doInstructionInterface.doInstruction(getMoreParams(parameters, paramCount, retry));
            retry++;
        }
    }

    private List<SvgPoint> getMoreParams(List<SvgPoint> parameters, int paramCount, int retry) {
        // Group retry covers indices retry*paramCount up to, but not including,
        // (retry+1)*paramCount. subList returns a view backed by parameters, and the Instruction
        // keeps that view, not a copy.
        return parameters.subList(retry * paramCount, (retry + 1) * paramCount);
    }

    private boolean hasMoreParameter(List<SvgPoint> parameters, int paramCount, int retry) {
        return parameters.size() >= (retry + 1) * paramCount;
    }

    /**
     * Creates the actual parameters from the string representation of a command
     *
     * @param command The string of a command, without any type changes, so make sure to have all parameters available
     * @return A List of Svg Parameters
     */
    private List<SvgPoint> parseParameters(String command) {
        // Reads numbers starting just after the command letter and pairs them into points in
        // reading order, x then y.
        List<SvgPoint> result = new ArrayList<>();
        Double currentX = null;

        int start = 1, end;
        while (start < command.length()) {
            end = start;
            // A number is a run of digits, dots and minus signs, and start = end + 1 skips exactly
            // one separator character after it. The input must therefore put exactly one separator
            // between numbers. A comma followed by a space yields an empty token, and -1-2 reads
            // as one token; Double.parseDouble throws NumberFormatException for both.
            while (end < command.length() && (Character.isDigit(command.charAt(end)) || command.charAt(end) == '.' || command.charAt(end) == '-')) {
                end++;
            }

            // The first number of a pair waits in currentX until its y arrives, and an odd last
            // number is dropped.
            if (currentX == null) {
                currentX = Double.parseDouble(command.substring(start, end));
            } else {
                result.add(new SvgPoint(currentX, Double.parseDouble(command.substring(start, end))));
                currentX = null;
            }

            start = end + 1;
        }

        // Offers the first parsed point as initialPoint, which setInitialPoint ignores once the
        // field is set. The point is the same object stored in the instruction.
        if(result.size() > 0)
            setInitialPoint(result.get(0));

        return result;
    }

    /**
     * The numbers of a command one by one, read as parseParameters reads them.
     */
    private List<Double> parseNumbers(String command) {
        // Same tokenizing as parseParameters, but without pairing and without touching
        // initialPoint, because arc groups are seven numbers, not points.
        List<Double> result = new ArrayList<>();
        int start = 1, end;
        while (start < command.length()) {
            end = start;
            while (end < command.length() && (Character.isDigit(command.charAt(end)) || command.charAt(end) == '.' || command.charAt(end) == '-')) {
                end++;
            }
            result.add(Double.parseDouble(command.substring(start, end)));
            start = end + 1;
        }
        return result;
    }

    /**
     * Adds the elliptical arc from currentPosition to (x,y) as absolute cubic curves of at most a
     * quarter turn each (center form as in the SVG implementation notes, radii scaled up when too
     * small), and moves the pen to (x,y). A zero radius, or an end point equal to the start,
     * gives a straight line.
     */
    private void addArc(double rx, double ry, double rotation, boolean largeArc, boolean sweep, double x, double y) {
        double x0 = currentPosition.x, y0 = currentPosition.y;
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        // The pen moves to the end before the degenerate check, so both the line and curve
        // branches leave it at (x,y). x0 and y0 keep the start.
        currentPosition.moveAbsolute(x, y);
        if (rx == 0 || ry == 0 || (x0 == x && y0 == y)) {
            List<SvgPoint> end = new ArrayList<>();
            end.add(new SvgPoint(x, y));
            instructions.add(new Instruction(Type.LineToAbsolute, end));
            return;
        }
        double cos = Math.cos(Math.toRadians(rotation)), sin = Math.sin(Math.toRadians(rotation));
        // (x1,y1) is half the start-to-end vector in the ellipse's own axes, rotated by minus
        // rotation. Example: rotation 0, from (0,0) to (4,0) with rx = ry = 1 gives dx = -2, dy =
        // 0, so x1 = -2 and y1 = 0.
        double dx = (x0 - x) / 2, dy = (y0 - y) / 2;
        double x1 = cos * dx + sin * dy, y1 = -sin * dx + cos * dy;
        double lambda = x1 * x1 / (rx * rx) + y1 * y1 / (ry * ry);
        // A lambda above 1 means the radii cannot span the two points. In the example lambda = 4,
        // so both radii become 2 and the arc is exactly half an ellipse.
        if (lambda > 1) {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }
        // factor sets how far the center lies from the chord's midpoint. After scaling, its
        // numerator is about zero (16 - 0 - 16 in the example), and Math.max stops rounding from
        // making it negative and the square root NaN.
        double factor = Math.sqrt(Math.max(0, (rx * rx * ry * ry - rx * rx * y1 * y1 - ry * ry * x1 * x1) / (rx * rx * y1 * y1 + ry * ry * x1 * x1)));
        // Of the two possible centers, this sign picks the one matching the requested large-arc
        // and sweep combination.
        if (largeArc == sweep) factor = -factor;
        double cx1 = factor * rx * y1 / ry, cy1 = -factor * ry * x1 / rx;
        // The center offset is rotated back to page axes and shifted by the chord midpoint. In the
        // example factor is 0, so (cx,cy) = (2,0).
        double cx = cos * cx1 - sin * cy1 + (x0 + x) / 2, cy = sin * cx1 + cos * cy1 + (y0 + y) / 2;
        // Angles are measured around the center after dividing by the radii. In the example, start
        // = atan2(0, -1) = pi and the end angle is atan2(0, 1) = 0, so extent = -pi before the
        // sweep correction.
        double start = Math.atan2((y1 - cy1) / ry, (x1 - cx1) / rx);
        double extent = Math.atan2((-y1 - cy1) / ry, (-x1 - cx1) / rx) - start;
        // A true sweep needs a positive extent and a false sweep a negative one, so a full turn is
        // added or subtracted. With sweep true, the example's extent becomes pi.
        if (sweep && extent < 0) extent += 2 * Math.PI;
        if (!sweep && extent > 0) extent -= 2 * Math.PI;
        // One segment per quarter turn or part of one. The 1e-9 keeps an exact multiple of a
        // quarter turn from gaining an extra segment through rounding, so an extent of pi gives 2
        // segments.
        int segments = (int) Math.ceil(Math.abs(extent) / (Math.PI / 2 + 1e-9));
        // k is the usual cubic control length for an arc of angle step, applied along the tangent.
        // For a quarter turn, 4/3*tan(pi/8) is about 0.5523.
        double step = extent / segments, k = 4.0 / 3 * Math.tan(step / 4);
        for (int i = 0; i < segments; i++) {
            double a1 = start + i * step, a2 = a1 + step;
            List<SvgPoint> points = new ArrayList<>();
            // With P(a) = center + rotated (rx cos a, ry sin a) and tangent (-rx sin a, ry cos a),
            // the first control point is P(a1) pushed forward by k. The second is P(a2) pulled
            // back by k. The segment's start is the pen, so only these two points and the end are
            // stored.
            points.add(new SvgPoint(cx + rx * cos * (Math.cos(a1) - k * Math.sin(a1)) - ry * sin * (Math.sin(a1) + k * Math.cos(a1)),
                    cy + rx * sin * (Math.cos(a1) - k * Math.sin(a1)) + ry * cos * (Math.sin(a1) + k * Math.cos(a1))));
            points.add(new SvgPoint(cx + rx * cos * (Math.cos(a2) + k * Math.sin(a2)) - ry * sin * (Math.sin(a2) - k * Math.cos(a2)),
                    cy + rx * sin * (Math.cos(a2) + k * Math.sin(a2)) + ry * cos * (Math.sin(a2) - k * Math.cos(a2))));
            // The last segment ends on the exact (x,y) rather than a computed point, so rounding
            // leaves no gap before the next command.
            points.add(i == segments - 1 ? new SvgPoint(x, y) : new SvgPoint(cx + rx * cos * Math.cos(a2) - ry * sin * Math.sin(a2),
                    cy + rx * sin * Math.cos(a2) + ry * cos * Math.sin(a2)));
            instructions.add(new Instruction(Type.CurveToCubeAbsolute, points));
        }
    }

    /**
     * Sets initialPoint only while it is still null, so later point commands do not move it.
     * Moveto callbacks assign the field directly instead.
     */
    private void setInitialPoint(SvgPoint initial) {
        if(initialPoint == null)
            initialPoint = initial;
    }

    /**
     * One parsed command with its point group. As an inner class, each instance is created
     * through, and refers to, an SvgPath.
     */
    public class Instruction {
        public Type type;
        public List<SvgPoint> parameter;

        public Instruction(Type type, List<SvgPoint> parameter) {
            this.type = type;
            this.parameter = parameter;
        }
    }

    public enum Type {
        MoveToAbsolute,
        MoveToRelative,
        LineToAbsolute,
        LineToRelative,
        CurveToQuadAbsolute,
        CurveToQuadRelative,
        CurveToCubeAbsolute,
        CurveToCubeRelative,
        ArcToAbsolute,
        ArcToRelative,
        ClosePath;

        /**
         * Maps a path letter to its type, with lower case meaning relative, and z and Z both
         * close. Any other letter, including H, V, S, T and an exponent's e, throws
         * IllegalArgumentException, which aborts the whole SvgPath construction.
         */
        public static Type getTypeFromCommand(char command) {
            switch (command) {
                case 'm':
                    return Type.MoveToRelative;
                case 'M':
                    return Type.MoveToAbsolute;
                case 'l':
                    return Type.LineToRelative;
                case 'L':
                    return Type.LineToAbsolute;
                case 'q':
                    return Type.CurveToQuadRelative;
                case 'Q':
                    return Type.CurveToQuadAbsolute;
                case 'a':
                    return Type.ArcToRelative;
                case 'A':
                    return Type.ArcToAbsolute;
                case 'c':
                    return Type.CurveToCubeRelative;
                case 'C':
                    return Type.CurveToCubeAbsolute;
                case 'z':
                case 'Z':
                    return Type.ClosePath;
                default:
                    throw new IllegalArgumentException("No type registered for command '" + String.format("%c", command) + "'");
            }
        }
    }

    /**
     * Run by doAsLongAsParametersAvailable once per point group, with each parseInstruction branch
     * supplying its own.
     */
    public interface DoInstructionInterface {
        void doInstruction(List<SvgPoint> parameter);
    }
}
