// Part of the Places SDK replacement (Google's server does the real work): the small place list the
// autocomplete searches, shipped here; also read by the Directions replacement server.
package com.google.android.libraries.places.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PlaceList {
    /** One place: its id, name, address, coordinates in degrees and rating (1 to 5). */
    public static final class Entry {
        public final String id;
        public final String name;
        public final String address;
        public final double lat;
        public final double lng;
        public final double rating;

        Entry(String id, String name, String address, double lat, double lng, double rating) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.rating = rating;
        }
    }

    /**
     * The list is fixed and unmodifiable, so only these 32 entries can ever be found, where the
     * real Places SDK asks Google's servers.
     */
    private static final List<Entry> ALL = Collections.unmodifiableList(java.util.Arrays.asList(
        new Entry("christ-the-redeemer", "Christ the Redeemer", "Parque Nacional da Tijuca - Alto da Boa Vista, Rio de Janeiro - RJ, Brazil", -22.9519, -43.2105, 4.8),
        new Entry("sugarloaf-mountain", "Sugarloaf Mountain", "Av. Pasteur, 520 - Urca, Rio de Janeiro - RJ, 22290-240, Brazil", -22.9492, -43.1545, 4.8),
        new Entry("copacabana-beach", "Copacabana Beach", "Copacabana, Rio de Janeiro - RJ, Brazil", -22.9711, -43.1822, 4.7),
        new Entry("ipanema-beach", "Ipanema Beach", "Ipanema, Rio de Janeiro - RJ, Brazil", -22.9868, -43.2049, 4.8),
        new Entry("maracana-stadium", "Maracanã Stadium", "Av. Pres. Castelo Branco, Portão 3 - Maracanã, Rio de Janeiro - RJ, 20271-130, Brazil", -22.9121, -43.2302, 4.7),
        new Entry("selaron-steps", "Escadaria Selarón", "R. Joaquim Silva - Lapa, Rio de Janeiro - RJ, 20241-110, Brazil", -22.9153, -43.1791, 4.6),
        new Entry("ibirapuera-park", "Ibirapuera Park", "Av. Pedro Álvares Cabral - Vila Mariana, São Paulo - SP, 04094-050, Brazil", -23.5874, -46.6576, 4.8),
        new Entry("masp", "São Paulo Museum of Art", "Av. Paulista, 1578 - Bela Vista, São Paulo - SP, 01310-200, Brazil", -23.5614, -46.6559, 4.6),
        new Entry("mercado-municipal-sp", "Mercado Municipal de São Paulo", "R. da Cantareira, 306 - Centro Histórico, São Paulo - SP, 01024-900, Brazil", -23.5417, -46.6297, 4.6),
        new Entry("beco-do-batman", "Beco do Batman", "Beco do Batman - Vila Madalena, São Paulo - SP, 05434-070, Brazil", -23.5560, -46.6877, 4.5),
        new Entry("cathedral-of-brasilia", "Cathedral of Brasília", "Esplanada dos Ministérios, Brasília - DF, 70050-000, Brazil", -15.7983, -47.8756, 4.8),
        new Entry("national-congress", "National Congress of Brazil", "Praça dos Três Poderes, Brasília - DF, 70160-900, Brazil", -15.7997, -47.8645, 4.7),
        new Entry("iguazu-falls", "Iguazu Falls", "Rodovia BR-469, Km 18 - Foz do Iguaçu - PR, 85855-750, Brazil", -25.6953, -54.4367, 4.9),
        new Entry("pelourinho", "Pelourinho", "Pelourinho, Salvador - BA, Brazil", -12.9714, -38.5108, 4.6),
        new Entry("teatro-amazonas", "Teatro Amazonas", "Av. Eduardo Ribeiro, 659 - Centro, Manaus - AM, 69010-001, Brazil", -3.1303, -60.0234, 4.8),
        new Entry("jardim-botanico-curitiba", "Jardim Botânico de Curitiba", "R. Eng. Ostoja Roguski - Jardim Botânico, Curitiba - PR, 80210-390, Brazil", -25.4423, -49.2386, 4.7),
        new Entry("praca-da-liberdade", "Praça da Liberdade", "Praça da Liberdade - Funcionários, Belo Horizonte - MG, 30140-010, Brazil", -19.9320, -43.9380, 4.7),
        new Entry("obelisco-buenos-aires", "Obelisco de Buenos Aires", "Av. 9 de Julio s/n, C1043 CABA, Argentina", -34.6037, -58.3816, 4.6),
        new Entry("machu-picchu", "Machu Picchu", "Aguas Calientes 08680, Peru", -13.1631, -72.5450, 4.8),
        new Entry("zocalo", "Zócalo", "Plaza de la Constitución S/N, Centro Histórico, 06000 Ciudad de México, CDMX, Mexico", 19.4326, -99.1332, 4.7),
        new Entry("statue-of-liberty", "Statue of Liberty", "New York, NY 10004, United States", 40.6892, -74.0445, 4.7),
        new Entry("times-square", "Times Square", "Manhattan, NY 10036, United States", 40.7580, -73.9855, 4.7),
        new Entry("central-park", "Central Park", "New York, NY, United States", 40.7829, -73.9654, 4.8),
        new Entry("golden-gate-bridge", "Golden Gate Bridge", "Golden Gate Bridge, San Francisco, CA, United States", 37.8199, -122.4783, 4.8),
        new Entry("eiffel-tower", "Eiffel Tower", "Champ de Mars, 5 Av. Anatole France, 75007 Paris, France", 48.8584, 2.2945, 4.7),
        new Entry("colosseum", "Colosseum", "Piazza del Colosseo, 1, 00184 Roma RM, Italy", 41.8902, 12.4922, 4.7),
        new Entry("big-ben", "Big Ben", "London SW1A 0AA, United Kingdom", 51.5007, -0.1246, 4.6),
        new Entry("sagrada-familia", "Sagrada Família", "C/ de Mallorca, 401, L'Eixample, 08013 Barcelona, Spain", 41.4036, 2.1744, 4.8),
        new Entry("brandenburg-gate", "Brandenburg Gate", "Pariser Platz, 10117 Berlin, Germany", 52.5163, 13.3777, 4.7),
        new Entry("belem-tower", "Belém Tower", "Av. Brasília, 1400-038 Lisboa, Portugal", 38.6916, -9.2160, 4.6),
        new Entry("tokyo-tower", "Tokyo Tower", "4 Chome-2-8 Shibakoen, Minato City, Tokyo 105-0011, Japan", 35.6586, 139.7454, 4.5),
        new Entry("sydney-opera-house", "Sydney Opera House", "Bennelong Point, Sydney NSW 2000, Australia", -33.8568, 151.2153, 4.7)));

    private PlaceList() {
    }

    public static List<Entry> all() {
        return ALL;
    }

    /** The entry with this id, or null. */
    public static Entry byId(String id) {
        // A linear scan over the list; a null id matches no entry and gives null.
        for (Entry entry : ALL) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /** Entries whose name or address holds every word of the query (case-insensitive), in list order. */
    public static List<Entry> search(String query) {
        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<Entry> found = new ArrayList<>();
        // A blank query returns the empty list before the scan, because splitting it would give
        // one empty word, which every text contains, so every entry would match.
        if (query.trim().isEmpty()) {
            return found;
        }
        for (Entry entry : ALL) {
            String text = (entry.name + " " + entry.address).toLowerCase(Locale.ROOT);
            boolean all = true;
            // Each word is a plain substring test on the folded text: "rio beach" keeps Copacabana
            // Beach and Ipanema Beach, whose name and address hold both words, and drops Sugarloaf
            // Mountain, which has no "beach".
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(entry);
            }
        }
        return found;
    }
}
