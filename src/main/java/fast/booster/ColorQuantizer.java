/*
 * Builds a 256-colour palette for a buffer of 3-byte pixels by training 256 colour points toward
 * sampled pixels. quantize runs the steps in their required order. learn moves the points toward
 * samples in fixed point with four fraction bits. unbiasColormap drops those bits and tags each
 * point with its palette slot. buildIndex sorts the points by their middle channel and fills
 * netIndex, and getColormap writes the palette in slot order. findClosest relies on netIndex and
 * the sort, so it gives meaningful results only after buildIndex.
 */
package fast.booster;

class ColorQuantizer {
    protected byte[] pixels;
    protected int pixelLength;
    protected int sampleFactor;
    protected int decayFactor;
    /**
     * Each entry holds three channel values, in pixel byte order, plus its palette slot in [3]
     * once unbiasColormap has run.
     */
    protected int[][] network = null;
    protected int[] netIndex = new int[256];
    protected int[] bias = new int[256];
    protected int[] frequency = new int[256];
    /**
     * Neighbour weights indexed by distance from the winning point. The largest weight is alpha
     * times 256, so dividing by 262144 gives a fraction of at most 1.
     */
    protected int[] radPow = new int[32];

    public ColorQuantizer(byte[] pixels, int pixelLength, int sampleFactor) {
        this.pixels = pixels;
        this.pixelLength = pixelLength;
        this.sampleFactor = sampleFactor;
        this.network = new int[256][];
        for (int i = 0; i < 256; i++) {
            this.network[i] = new int[4];
            int[] p = this.network[i];
            // Starts as a grey ramp: point i gets i*16 in every channel, which is value i with
            // four fraction bits, so 255 gives 4080.
            int value = (i << 12) / 256;
            p[2] = value;
            p[1] = value;
            p[0] = value;
            this.frequency[i] = 256;
            this.bias[i] = 0;
        }
    }

    /**
     * Searches outward from netIndex[g] in both directions through the green-sorted points,
     * scoring each by the sum of absolute channel differences. A direction stops once its green
     * difference alone reaches the best distance, because points further along can only differ
     * more in green. The starting bound of 1000 exceeds the largest possible distance of 765, so
     * the first point checked always sets a result. The return value is that point's slot from
     * [3], which indexes getColormap's output.
     */
    public int findClosest(int b, int g, int r) {
        int best = -1;
        int bestd = 1000;
        int i = this.netIndex[g];
        int j = i - 1;
        while (i < 256 || j >= 0) {
            if (i < 256) {
                int[] p = this.network[i];
                int dist = p[1] - g;
                if (dist >= bestd) {
                    i = 256;
                } else {
                    i++;
                    if (dist < 0) {
                        dist = -dist;
                    }
                    int a = p[0] - b;
                    if (a < 0) {
                        a = -a;
                    }
                    int dist2 = dist + a;
                    if (dist2 < bestd) {
                        int a2 = p[2] - r;
                        if (a2 < 0) {
                            a2 = -a2;
                        }
                        int dist3 = dist2 + a2;
                        if (dist3 < bestd) {
                            bestd = dist3;
                            best = p[3];
                        }
                    }
                }
            }
            if (j >= 0) {
                int[] p2 = this.network[j];
                int dist4 = g - p2[1];
                if (dist4 >= bestd) {
                    j = -1;
                } else {
                    j--;
                    if (dist4 < 0) {
                        dist4 = -dist4;
                    }
                    int a3 = p2[0] - b;
                    if (a3 < 0) {
                        a3 = -a3;
                    }
                    int dist5 = dist4 + a3;
                    if (dist5 < bestd) {
                        int a4 = p2[2] - r;
                        if (a4 < 0) {
                            a4 = -a4;
                        }
                        int dist6 = dist5 + a4;
                        if (dist6 < bestd) {
                            bestd = dist6;
                            best = p2[3];
                        }
                    }
                }
            }
        }
        return best;
    }

    /**
     * Pulls the points within radius of i, but not i itself, toward the sample, stepping one index
     * outward on each side per loop. The m-th neighbour on either side moves radPow[m]/262144 of
     * the way. Clamping lo to -1 and hi to 256 keeps every visited index within 0..255.
     */
    protected void alterNeighbors(int radius, int i, int b, int g, int r) {
        int lo = i - radius;
        if (lo < -1) {
            lo = -1;
        }
        int hi = i + radius;
        if (hi > 256) {
            hi = 256;
        }
        int j = i + 1;
        int k = i - 1;
        int m = 1;
        while (j < hi || k > lo) {
            int a = this.radPow[m++];
            if (j < hi) {
                int[] p = this.network[j++];
                try {
                    p[0] -= ((p[0] - b) * a) / 262144;
                    p[1] -= ((p[1] - g) * a) / 262144;
                    p[2] -= ((p[2] - r) * a) / 262144;
                } catch (Exception e) {
                }
            }
            if (k > lo) {
                int[] p = this.network[k--];
                try {
                    p[0] -= ((p[0] - b) * a) / 262144;
                    p[1] -= ((p[1] - g) * a) / 262144;
                    p[2] -= (a * (p[2] - r)) / 262144;
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * index inverts the slot tags, so entry s of the map comes from the point tagged s, giving 256
     * triples in slot order. unbiasColormap must run first, so that [3] holds a slot and the
     * values fit in a byte.
     */
    public byte[] getColormap() {
        byte[] map = new byte[768];
        int[] index = new int[256];
        for (int i = 0; i < 256; i++) {
            index[this.network[i][3]] = i;
        }
        int k = 0;
        for (int i = 0; i < 256; i++) {
            int j = index[i];
            map[k++] = (byte) this.network[j][0];
            map[k++] = (byte) this.network[j][1];
            map[k++] = (byte) this.network[j][2];
        }
        return map;
    }

    /**
     * Returns the point nearest the sample after subtracting its bias, which favours points that
     * seldom win. Each point loses frequency>>10 of its frequency and gains that amount shifted
     * left 10 bits in bias. The point nearest by plain distance then gains 64 frequency and loses
     * 65536 bias. Biases are shifted right 12 before use, so a bias of -65536 adds 16 to that
     * point's distance.
     */
    protected int contest(int b, int g, int r) {
        int bestd = Integer.MAX_VALUE;
        int bestbiasd = Integer.MAX_VALUE;
        int bestpos = -1;
        int bestbiaspos = -1;
        for (int i = 0; i < 256; i++) {
            int[] p = this.network[i];
            int dist = p[0] - b;
            if (dist < 0) {
                dist = -dist;
            }
            int a = p[1] - g;
            if (a < 0) {
                a = -a;
            }
            int dist2 = dist + a;
            int a2 = p[2] - r;
            if (a2 < 0) {
                a2 = -a2;
            }
            int dist3 = dist2 + a2;
            if (dist3 < bestd) {
                bestd = dist3;
                bestpos = i;
            }
            int biasdist = dist3 - (this.bias[i] >> 12);
            if (biasdist < bestbiasd) {
                bestbiasd = biasdist;
                bestbiaspos = i;
            }
            int betafreq = this.frequency[i] >> 10;
            this.frequency[i] = this.frequency[i] - betafreq;
            this.bias[i] = this.bias[i] + (betafreq << 10);
        }
        this.frequency[bestpos] += 64;
        this.bias[bestpos] -= 65536;
        return bestbiaspos;
    }

    /**
     * Selection-sorts the points by green, swapping all four fields so that slot tags travel with
     * their colours. It then stores in netIndex[v] a starting point for green value v: the
     * midpoint of the run with that green, or, for absent values, where the next larger green
     * begins. For example, sorted greens 0, 0, 5 give netIndex[0] = 1 and netIndex[1..4] = 2.
     * Greens must lie in 0..255.
     */
    public void buildIndex() {
        int previouscol = 0;
        int startpos = 0;
        for (int i = 0; i < 256; i++) {
            int[] p = this.network[i];
            int smallval = p[1];
            int smallpos = i;
            for (int j = i + 1; j < 256; j++) {
                int[] q = this.network[j];
                if (q[1] < smallval) {
                    smallpos = j;
                    smallval = q[1];
                }
            }
            int[] p2 = this.network[smallpos];
            if (i != smallpos) {
                int j2 = p2[0];
                p2[0] = p[0];
                p[0] = j2;
                int j3 = p2[1];
                p2[1] = p[1];
                p[1] = j3;
                int j4 = p2[2];
                p2[2] = p[2];
                p[2] = j4;
                int j5 = p2[3];
                p2[3] = p[3];
                p[3] = j5;
            }
            if (smallval != previouscol) {
                this.netIndex[previouscol] = (startpos + i) >> 1;
                for (int j = previouscol + 1; j < smallval; j++) {
                    this.netIndex[j] = i;
                }
                previouscol = smallval;
                startpos = i;
            }
        }
        // Closes the last run against position 255 and points every larger green at the final
        // entry.
        this.netIndex[previouscol] = (startpos + 255) >> 1;
        for (int j = previouscol + 1; j < 256; j++) {
            this.netIndex[j] = 255;
        }
    }

    /**
     * Moves the point alpha/1024 of the way toward the sample. At the starting alpha of 1024, the
     * point lands exactly on the sample.
     */
    protected void alterSingle(int alpha, int i, int b, int g, int r) {
        int[] p = this.network[i];
        p[0] = p[0] - (((p[0] - b) * alpha) / 1024);
        p[1] = p[1] - (((p[1] - g) * alpha) / 1024);
        p[2] = p[2] - ((alpha * (p[2] - r)) / 1024);
    }

    public void learn() {
        // Inputs under 1509 bytes are sampled in full, one pixel at a time.
        if (this.pixelLength < 1509) {
            this.sampleFactor = 1;
        }
        // Sets how fast alpha shrinks: a sampleFactor of 10 gives 33, so alpha loses 1/33 at each
        // decay step.
        this.decayFactor = (this.sampleFactor - 1) / 3 + 30;
        byte[] p = this.pixels;
        int lim = this.pixelLength;
        // Counts samples in 3-byte pixels. delta spreads about 100 decay steps over the run, and
        // the loop raises it to at least 1.
        int samplePixels = this.pixelLength / (this.sampleFactor * 3);
        int delta = samplePixels / 100;
        for (int i = 0; i < 32; i++) {
            this.radPow[i] = 1024 * ((1024 - i * i) * 256 / 1024);
        }
        // stride through the pixels by a prime multiple so samples are spread over the image
        int step = this.pixelLength < 1509 ? 3
                : this.pixelLength % 499 != 0 ? 1497 : this.pixelLength % 491 != 0 ? 1473 : this.pixelLength % 487 != 0 ? 1461 : 1509;
        // alpha starts at 1024, a full move. radius 2048 is rad 32 with six fraction bits.
        int i = 0;
        int pix = 0;
        int alpha = 1024;
        int rad = 32;
        int radius = 2048;
        while (i < samplePixels) {
            // Shifting each byte up four bits matches the network's fixed-point values.
            int b = (p[pix + 0] & 255) << 4;
            int g = (p[pix + 1] & 255) << 4;
            int r = (p[pix + 2] & 255) << 4;
            int j = contest(b, g, r);
            alterSingle(alpha, j, b, g, r);
            if (rad != 0) {
                alterNeighbors(rad, j, b, g, r);
            }
            pix += step;
            // Wraps back into the buffer by subtracting its length.
            if (pix >= lim) {
                pix -= this.pixelLength;
            }
            i++;
            if (delta == 0) {
                delta = 1;
            }
            if (i % delta == 0) {
                // At each decay step, alpha loses 1/decayFactor and radius loses 1/30 (2048
                // becomes 1980, giving rad 30). radPow is then rebuilt for the new rad and alpha.
                // A rad of 1 or less becomes 0, which stops neighbour updates.
                alpha -= alpha / this.decayFactor;
                radius -= radius / 30;
                rad = radius >> 6;
                if (rad <= 1) {
                    rad = 0;
                }
                for (int l = 0; l < rad; l++) {
                    int radSquared = rad * rad;
                    this.radPow[l] = (radSquared - l * l) * 256 / radSquared * alpha;
                }
            }
        }
    }

    public byte[] quantize() {
        learn();
        unbiasColormap();
        buildIndex();
        return getColormap();
    }

    /**
     * Drops the four fraction bits, bringing channels back to 0..255, and tags each point with its
     * current index as its slot before buildIndex reorders the points.
     */
    public void unbiasColormap() {
        for (int i = 0; i < 256; i++) {
            this.network[i][0] >>= 4;
            this.network[i][1] >>= 4;
            this.network[i][2] >>= 4;
            this.network[i][3] = i;
        }
    }
}
